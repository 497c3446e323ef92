/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lannetia.billing;

public class ProductInfo_$$ExternalSynthetic0 {
}
