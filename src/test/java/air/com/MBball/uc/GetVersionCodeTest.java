/*
 * Checks that GetVersionCode.main prints exactly 1.1.9 followed by the platform line separator. It
 * swaps System.out for a buffer and restores it in finally, so the real output comes back even if
 * main throws.
 */
package air.com.MBball.uc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {

	@Test
	public void printsTheVersionAndANewline() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1.1.9" + System.lineSeparator(), printed.toString());
	}
}
