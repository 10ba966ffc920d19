package org.litepal.crud;

/**
 * Stand-in for LitePal (not served): the base class of its stored models. Nothing of it is
 * called, so it holds nothing.
 */
public class LitePalSupport {
}
