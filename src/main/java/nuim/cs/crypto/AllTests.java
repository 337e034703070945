/*
 * Finds JUnit test classes by walking the directory tree under the root folder given as the first
 * argument, loads them, and runs them together in the text runner. main turns the package name
 * into a folder path, and getTests recurses through that folder, turning each file path into a
 * class name. main stores the loaded classes in the static testCases array, which suite reads, so
 * main must fill it before suite is called.
 */
package nuim.cs.crypto;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Class that runs all tests in all sub folders.
 *
 */
public class AllTests extends TestSuite {

	/**
	 * Array of all Class objects that extend TestCase.
	 */
	public static Class[] testCases = new Class[0];

	/**
	 * main method - launches the text based runner
	 */
	public static void main(String[] args) {
 		String pack = new String("nuim.cs.crypto");
	    String packageLocation =
	    	new String(pack.replace('.', File.separatorChar));

	    // Only classes under the nuim/cs/crypto folder beneath args[0] are searched, and with no
	    // argument args[0] throws before anything runs.
	    File f = new File(new File(args[0]).getAbsolutePath(), packageLocation);
	    AllTests at = new AllTests();
	    // The root path in dotted form is stripped from each file path later, leaving a fully
	    // qualified class name.
	    String base = new File(args[0]).getAbsolutePath().replace(File.separatorChar, '.');
	    String[] tests =
	    	at.getTests(base, f);
	    testCases = new Class[tests.length];
	    try {
	    	for (int i=0; i<tests.length; i++) {
	    		testCases[i] = Class.forName(tests[i]);
	    	}
	    } catch (Exception e) {
	    	// A class that fails to load ends the loop, so the later slots of testCases stay null.
	    	System.out.println(e);
	    }

		TestRunner.run(suite());
	}

	public String[] getTests(String base, File f) {
		if (!f.exists())
			return new String[0];
		if (f.isDirectory()) {
			return getTests(base, f, f.list());
		} else {
			try {
				// get class name from file
				String source =
					new String(f.getAbsolutePath().replace(File.separatorChar, '.').
					replaceFirst(Pattern.quote(base), new String()));
				// This drops the leading dot left after removing the base and the six-character
				// ".class" suffix, so base a.b and file a/b/nuim/cs/crypto/X.class give
				// nuim.cs.crypto.X.
				source = source.substring(1, source.length() - 6);
				Class c = Class.forName(source);
				// Only subclasses of TestCase are kept, and a file that cannot be loaded as a
				// class falls into the empty catch and adds nothing.
				if (TestCase.class.isAssignableFrom(c)) {
					String[] s = new String[1];
					s[0] = source;
					return s;
				}
			} catch (Exception e) {

			}
		}
		return new String[0];
	}

	public String[] getTests(String base, File dir, String[] files) {
		ArrayList array = new ArrayList();
		for (int i=0; i<files.length; i++) {	// for each file name
			File f = new File(dir, files[i]);
			String[] tests = getTests(base, f);
			for (int j=0; j<tests.length; j++) {	// for each test class
				array.add(tests[j]);
			}
		}
		return (String[])array.toArray(new String[0]);
	}

	public static TestSuite suite() {
		TestSuite suite = new TestSuite();
		for (int i=0; i<testCases.length; i++) {
			suite.addTestSuite(testCases[i]);
		}
		return suite;
	}

}
