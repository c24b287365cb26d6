package paintmodel;

import java.util.LinkedList;

import paintlist.ScoredPaint;

/**
 * The closest paints to a target colour, split by whether their hue lies below or at/above the
 * target's; each list holds up to three, closest first.
 */
public class ColorMatchResult {
	public TargetColor target;
	public LinkedList<ScoredPaint> lowerHueMatches;
	public LinkedList<ScoredPaint> higherHueMatches;
	public double lowerHueMaxDistance;
	public double higherHueMaxDistance;

	/**
	 * Lays the matches out in five slots from far left to far right: the closest of all in the
	 * centre, the next lower-hue matches to its left and the next higher-hue matches to its right.
	 */
	public ColorDistances build() {
		// Copies are taken so that removeFirst leaves the stored lists unchanged.
		LinkedList<ScoredPaint> lower = new LinkedList<>(lowerHueMatches);
		LinkedList<ScoredPaint> higher = new LinkedList<>(higherHueMatches);
		ScoredPaint center = null;
		// On equal distances the lower-hue match takes the centre. Example: lower 2.0, 5.0, 7.0
		// and higher 3.0, 4.0 give centre 2.0, left 5.0, far left 7.0, right 3.0, far right 4.0.
		if (!lower.isEmpty() && (higher.isEmpty() || lower.getFirst().distance <= higher.getFirst().distance)) {
			center = lower.removeFirst();
		} else if (!higher.isEmpty()) {
			center = higher.removeFirst();
		}
		ScoredPaint left = lower.isEmpty() ? null : lower.get(0);
		// If the centre comes from the higher list, a third lower match is dropped.
		ScoredPaint farLeft = lower.size() < 2 ? null : lower.get(1);
		ScoredPaint right = higher.isEmpty() ? null : higher.get(0);
		ScoredPaint farRight = higher.size() < 2 ? null : higher.get(1);
		return new ColorDistances(farLeft, left, center, right, farRight);
	}
}
