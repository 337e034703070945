package nuim.cs.crypto.util;

/**
 * Static trace helper; nestingLevel is shared by all callers, so every printStart call needs a
 * matching printFinish or the depth drifts.
 */
public class OutputTrace {
	private static int nestingLevel=0;

	/** Marks the start of a function or routine and increases the nesting level
	 *@param out		The string describing the start point
	 */
	public static void printStart(String out) {
		nestingLevel++;

		// Prefix is nestingLevel+1 tabs, so after one printStart the level is 1 and the prefix is
		// two tabs.
		String tabs="";
		for(int i=0;i<=nestingLevel;i++)
			tabs+="\t";
	}

	/** Marks an intermediate point in a function or routine
	 *@param out		The string describing the point
	 */
	public static void printMiddle(String out) {
		String tabs="";
		for(int i=0;i<=nestingLevel;i++)
			tabs+="\t";
	}

	/** Marks the end of a function or routine and decreases the nesting level
	 *@param out		The string describing the end point
	 */
	public static void printFinish(String out) {
		String tabs="";
		for(int i=0;i<=nestingLevel;i++)
			tabs+="\t";

		nestingLevel--;
	}

}
