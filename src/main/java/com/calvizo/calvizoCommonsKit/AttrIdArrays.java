/*
 * Holds four fixed int arrays as shared constants. final fixes only each array reference, so any
 * caller that writes an element changes it for every other reader.
 */
package com.calvizo.calvizoCommonsKit;

public final class AttrIdArrays {

    public static final int[] attrIdsFirst = {2130968641, 2130968642, 2130968877, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969689};

    public static final int[] attrIdsSecond = {2130969695, 2130969698};

    public static final int[] attrIdsThird = {2130969421, 2130970536};

    public static final int[] attrIdsFourth = {2130970609, 2130970610, 2130970611, 2130970612, 2130970613, 2130970614, 2130970615, 2130970616, 2130970617, 2130970618, 2130970619, 2130970620};
}
