/*
 * Prints the fixed version string 1.1.9 to standard output when run.
 */
package air.com.MBball.uc;

public class GetVersionCode {
	public static void main(String[] args){
		System.out.println("1.1.9");
	}
}
