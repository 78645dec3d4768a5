/*
 * Stand-in for the Adyen checkout library's PaymentMethodsApiResponse (Adyen checkout 5.x is not
 * served by the registry). Only the type PaymentApi names; its members come with the jobs that read
 * them.
 */
package com.adyen.checkout.components.core;

public class PaymentMethodsApiResponse {
}
