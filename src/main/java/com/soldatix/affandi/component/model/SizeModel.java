package com.soldatix.affandi.component.model;

/**
 * One size of a cart product, filled by Gson from the cart's "sizes" array. The app reads none of
 * its values, so no field is kept.
 */
public class SizeModel {
}
