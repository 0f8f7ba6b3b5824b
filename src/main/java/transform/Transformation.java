/*
 * Maps one c0_2 value to another, given a k_2 options argument.
 */
package transform;

import hb.k_2;

import util.text.c0_2;

public interface Transformation {

  public c0_2 transform(c0_2 input, k_2 options);
}
