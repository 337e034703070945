/*
 * Times polynomial multiplication over a fixed prime-size field modulus. The data file holds
 * records of four lines: the modulus, operand A, operand B and their product. timeFromFile strips
 * the modulus lines, rebuilds A and B as BigFieldPolynomial values from their VectorPolynomial
 * string form, and prints degree and elapsed milliseconds for each multiply. main's loop generates
 * such records through writeToFile.
 */
package nuim.cs.crypto.polynomial.big.field;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Random;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.VectorPolynomial;

public class BFPQuickTest {
	public static void writeToFile(VectorPolynomial poly) throws IOException {
		FileOutputStream fos = new FileOutputStream(
				"G:\\InProgress\\Test Results\\PolyMultiplication\\data\\PolyTestData_040804.dat",
				true); //True : append
		// Commas from toString are dropped and a newline is added, so each call appends exactly
		// one line to the data file.
		byte[] out = (poly.toString().replaceAll(",", "") + "\n").getBytes();
		
		fos.write(out);
		fos.close();
	}

	public static void writeToFile(String text) throws IOException {
		FileOutputStream fos = new FileOutputStream(
				"G:\\InProgress\\Test Results\\PolyMultiplication\\data\\PolyTestData_040804.dat",
				true); //True : append
		byte[] out = (text + "\n").getBytes();
		
		fos.write(out);
		fos.close();
	}
	
	public static void timeFromFile(String filename) throws IOException, PolynomialException{
		FileInputStream fis = new FileInputStream(filename);
		byte[] buffer = new byte[fis.available()];
		long startTime;
		long endTime;
		int degree;
		
		fis.read(buffer);
		fis.close();
	
		String field = "859785275119355288916050222694317734413743341";
		
		String str = new String(buffer);
		// With each modulus line and its newline removed, every record becomes three lines: A, B
		// and product.
		str = str.replaceAll("859785275119355288916050222694317734413743341\n", "");
		
		String[] src = str.split("\n");
		int len = src.length;
		
		VectorPolynomial vectorA;
		VectorPolynomial vectorB;
		
		BigFieldPolynomial fieldA;
		BigFieldPolynomial fieldB;
			
		
		// Steps by three per record; src[i+2], the stored product, is never read. If the line
		// count is not a multiple of three, src[i+1] throws ArrayIndexOutOfBoundsException.
		for( int i = 0; i < len ; i=i+3){
			vectorA = new VectorPolynomial(src[i], field);
			vectorB = new VectorPolynomial(src[i+1], field);
			
			// The operand goes through its string form into a BigPolynomial, then is paired with
			// the modulus.
			fieldA = new BigFieldPolynomial(
					new BigPolynomial(vectorA.toString()),
					new BigInteger(field));
			fieldB = new BigFieldPolynomial(
					new BigPolynomial(vectorB.toString()),
					new BigInteger(field));
			
			
			degree = vectorA.deg();
			
			// Only the multiply and the wrapping of its result are timed; the parsing above is
			// excluded.
			startTime = System.currentTimeMillis();
			new BigFieldPolynomial(fieldA.multiply(fieldB), new BigInteger(field));
			endTime = System.currentTimeMillis();	
			
			System.out.println(degree + "\t" + (endTime - startTime));
		}
	}
	
	public static void main(String[] args) throws PolynomialException, IOException {
		
		timeFromFile("G:\\InProgress\\Test Results\\PolyMultiplication\\data\\PolyTestData_040804.dat");
		System.exit(1);
		BigInteger field = new BigInteger("859785275119355288916050222694317734413743341");
		BigInteger maxCoeff = field.subtract(BigInteger.ONE);
		BigInteger maxMon = field.add(BigInteger.ONE);
		BigInteger degree = new BigInteger("10");
		BigInteger five = new BigInteger("5");
		
		long startTime;
		long endTime;
		
		// Runs 200 rounds with degree 10, 15, ..., up to 1005.
		for( int i = 0; i < 200 ; i++) {
	    	BigFieldPolynomial fieldA =
	    		new BigFieldPolynomial(new BigPolynomial(
	    				degree, maxCoeff, maxMon, "x", new Random(), false),
	    				field);
	    
	    	BigFieldPolynomial fieldB =
	    		new BigFieldPolynomial(new BigPolynomial(
	    				degree, maxCoeff, maxMon, "x", new Random(), false),
	    				field);
	    	
	    	VectorPolynomial vectorA =
	    		new VectorPolynomial( new BigFieldPolynomial(fieldA, field));
	    	
	    	VectorPolynomial vectorB =
	    		new VectorPolynomial( new BigFieldPolynomial(fieldB, field));
	    	
	    	startTime = System.currentTimeMillis();
	    	VectorPolynomial productVector =
	    			new VectorPolynomial(vectorA.mul(vectorB));
	    	endTime = System.currentTimeMillis();

	    	// Writes the four lines per round in the order that timeFromFile reads back.
	    	writeToFile(field.toString());
	    	writeToFile(vectorA);
	    	writeToFile(vectorB);
	    	writeToFile(productVector);
	    	System.out.println(degree + "\t" + (endTime - startTime));
	    	
	    	degree = degree.add(five); 
		}
	}

}
