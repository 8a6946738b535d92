/*
 * Declares an empty class with no fields or methods.
 */
package com.obtaren.yinji.mine.cyxx;

public class FpxxFragment {
}
