/*
 * Joins three strings in order; a null argument becomes the text null.
 */
package stringutil;

/**
 * Small string helpers.
 */
public final class StringUtils {

	public static String concat(String first, String second, String third) {
		return first + second + third;
	}
}
