/*
 * Checks that AllTests.getTests lists test class names under a folder of the class output root.
 * The listing must include a known test, leave out two other classes whose names end in Test, and
 * be empty for a folder that does not exist.
 */
package nuim.cs.crypto;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class AllTestsTest extends TestCase {

	public void testGetTestsFindsTestCasesOnly() throws Exception {
		File root = new File(AllTests.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The root path with its separators turned into dots, passed as the prefix to getTests.
		String base = root.getAbsolutePath().replace(File.separatorChar, '.');
		AllTests at = new AllTests();
		List tests = Arrays.asList(at.getTests(base, new File(root, "nuim/cs/crypto")));
		assertTrue(tests.contains("nuim.cs.crypto.euclid.EuclideanAlgorithmTest"));
		assertFalse(tests.contains("nuim.cs.crypto.polynomial.big.VectorPolynomialTest"));
		assertFalse(tests.contains("nuim.cs.crypto.polynomial.big.field.BFPQuickTest"));
		// A missing folder must yield an empty array rather than an exception.
		assertEquals(0, at.getTests(base, new File(root, "no/such/folder")).length);
	}
}
