/*
 * Prints a fixed version string to standard output when run.
 */
package air.com.eric.spider;

public class GetVersionCode {

	public static void main(String[] args) {
		// 获取当前版本代码，并输出
		System.out.println("1.0.1");
	}
}
