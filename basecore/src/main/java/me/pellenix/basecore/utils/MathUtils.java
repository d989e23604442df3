package me.pellenix.basecore.utils;

import java.util.Random;

import me.pellenix.basecore.BaseCore;

public class MathUtils {
	/**
	 * Picks a random number from 1 to max and checks whether
	 * the success value reaches it.
	 * @param success The target value that is compared with the random value
	 * @param max Maximum number determines the limit of chance
	 * @return true if success is bigger than or equal to the random value, otherwise false
	 */
	public static boolean chance(int success, int max) {
		// rand is 1 to max, and max must be positive. With success 3 and max 10 the result is true
		// 3 times in 10.
		int rand = new Random().nextInt(max)+1;
		BaseCore.debug("The chance is from " + success + " to " + max + ". The rand is "+rand+" so the answer is "+(success >= rand)+".");
		return success >= rand;
	}
	
	public static boolean containsNumber(double n1, double n2, double value) {
		// Both bounds are exclusive and may come in either order. A value equal to n1 or n2 gives
		// false.
		if(value > n1 && value < n2)
			return true;
		if(value < n1 && value > n2)
			return true;
		return false;
	}
}
