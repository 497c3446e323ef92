/*
 * Holds four w_2 instances, each wrapping a dispatch lambda for serializer lookup, built once when
 * the object is first used.
 */
package app.annotations

import kotlinx.serialization.internal.useClassValue
import A0.w_2

object SerializerFactories {

    // The second argument of w_2 depends on useClassValue
    val serializerOrNull: w_2 = run {
        val lambda = ReflectiveLambda(0)

        if (useClassValue) w_2(lambda, 3) else w_2(lambda, 5)
    }

    val nullableSerializerOrNull: w_2 = run {
        val lambda = ReflectiveLambda(1)

        if (useClassValue) w_2(lambda, 3) else w_2(lambda, 5)
    }

    /**
     * The two-argument lookups pass 4 or 6 where the one-argument ones pass 3 or 5.
     */
    val typeSerializers: w_2 = run {
        val lambda = BinaryDispatchLambda(0)

        if (useClassValue) w_2(lambda, 4) else w_2(lambda, 6)
    }

    val nullableTypeSerializers: w_2 = run {
        val lambda = BinaryDispatchLambda(1)

        if (useClassValue) w_2(lambda, 4) else w_2(lambda, 6)
    }
}
