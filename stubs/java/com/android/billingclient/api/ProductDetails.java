/* Stand-in for Play Billing's ProductDetails (the stand-in never reports any). */
package com.android.billingclient.api;

public class ProductDetails {
}
