/*
 * Writes two records of modulus, A, B and product to a temporary file, then runs
 * BFPQuickTest.timeFromFile with standard output captured. It expects one printed line per record,
 * in file order.
 */
package nuim.cs.crypto.polynomial.big.field;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import junit.framework.TestCase;

public class BFPQuickTestTest extends TestCase {

	public void testTimeFromFile() throws Exception {
		String field = "859785275119355288916050222694317734413743341";
		File data = File.createTempFile("PolyTestData", ".dat");
		data.deleteOnExit();
		FileWriter writer = new FileWriter(data);
		// modulus, A, B, A*B: a degree 2 record, then a degree 1 record
		writer.write(field + "\n[1 2 3]\n[4 5]\n[4 13 22 15]\n" + field + "\n[1 1]\n[1 1]\n[1 2 1]\n");
		writer.close();

		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before it is read below.
		System.setOut(new PrintStream(bytes, true));
		try {
			BFPQuickTest.timeFromFile(data.getPath());
		} finally {
			// Restored in finally, so a failing run does not leave System.out pointing at the
			// buffer.
			System.setOut(out);
		}
		// \R splits on any line break, so the check holds on every platform.
		String[] lines = bytes.toString().trim().split("\\R");
		assertEquals(2, lines.length);
		// Each line must be the degree of A, a tab, then only digits.
		assertTrue(lines[0], lines[0].matches("2\t\\d+"));
		assertTrue(lines[1], lines[1].matches("1\t\\d+"));
	}
}
