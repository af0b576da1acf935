/*
 * Declares ClearEditText as an empty class with no members or behavior.
 */
package com.uf1688.mylibrary.view.loopviewpager;

public class ClearEditText
{
}
