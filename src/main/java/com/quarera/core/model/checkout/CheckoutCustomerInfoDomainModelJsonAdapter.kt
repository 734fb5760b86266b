/*
 * Reads and writes CheckoutCustomerInfoDomainModel as a JSON object with the keys firstName,
 * lastName, phoneNumber and email. fromJson stores each known key in a nullable local and skips
 * unknown keys. It builds the model only after the object closes, so missing keys are reported at
 * that point. toJson writes all four keys in a fixed order through one shared String adapter.
 */
package com.quarera.core.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutCustomerInfoDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutCustomerInfoDomainModel>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "phoneNumber",
        "email"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutCustomerInfoDomainModel)"
    }

    override fun fromJson(reader: JsonReader): CheckoutCustomerInfoDomainModel {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null throws at once instead of waiting for the end of the object.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    // -1 means the key is not in options and has not been consumed. Both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"firstName":"A"} fails
        // here on lastName.
        return CheckoutCustomerInfoDomainModel(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutCustomerInfoDomainModel?) {
        // Null values are rejected outright, so callers that need null must wrap this adapter with
        // nullSafe().
        @Suppress("ThrowableNotThrown")
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

}
