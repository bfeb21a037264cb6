/*
 * Holds six pairs of start and stop timestamps that other code fills in. timeShow prints each stop
 * minus start as a millisecond count for debugging.
 */
package garvotec;

/**
 * 各処理の計測時間を管理するクラス
 */
public class Info {

	public static long start1 = 0;
	public static long stop1 = 0;
	public static long start2 = 0;
	public static long stop2 = 0;
	public static long start3 = 0;
	public static long stop3 = 0;
	public static long start4 = 0;
	public static long stop4 = 0;
	public static long start5 = 0;
	public static long stop5 = 0;
	public static long start6 = 0;
	public static long stop6 = 0;

	/**
	 * 各処理にかかる時間を表示する（デバッグ用）
	 */
	public static void timeShow(){
		// A pair that was never set prints 0. The "ミリ秒" suffix assumes both fields of a pair hold
		// millisecond timestamps taken the same way.
		System.out.println("1: " + (stop1 - start1) + "ミリ秒");
		System.out.println("2: " + (stop2 - start2) + "ミリ秒");
		System.out.println("3: " + (stop3 - start3) + "ミリ秒");
		System.out.println("4: " + (stop4 - start4) + "ミリ秒");
		System.out.println("5: " + (stop5 - start5) + "ミリ秒");
		System.out.println("6: " + (stop6 - start6) + "ミリ秒");
	}

	public static void main(String[] args) {

	}
}
