// Stand-in for the Stripe Android SDK's payment form values (not served), as the customer sheet lambdas name them.
package com.stripe.android.paymentsheet.forms

class FormFieldValues
