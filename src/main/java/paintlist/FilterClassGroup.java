package paintlist;

import java.util.ArrayList;

/**
 * One paint subset of a set, with its paints, as shown in the set screen.
 */
public class FilterClassGroup {
	public int id;
	public String name;
	/**
	 * Not created here; it stays null until assigned.
	 */
	public ArrayList<FilterPaint> paints;
}
