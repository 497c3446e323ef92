/*
 * Callback run on a C4.a_2 builder, with the work picked by tag: tag 0 passes a "type" entry and a
 * nested "value" entry to C4.a_2.a, and any other tag passes one entry per key of the holder's
 * map.
 */
package app.annotations

import kotlinx.serialization.internal.EnumSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(
    val holder :EnumSerializer,
    val tag:Int
) : (C4.a_2) -> Any? {
    override fun invoke(builder: C4.a_2): Any? {
        when(tag){
            0->
                with(this.holder){
                    C4.a_2.a(builder, "type", kotlinx.serialization.internal.StringSerializer.b)
                    // The nested callback is a new instance at tag 1, so it takes the map branch
                    // below.
                    C4.a_2.a(builder, "value", O4.j_2.m("kotlinx.serialization.Sealed<${a.simpleName}>", C4.j_2.c, emptyArray<SerialDescriptor>(), SerialDescriptorBuilder(this, 1)))
                    builder.b = b
                }


            else ->{
                for (entry in this.holder.e.entries) {
                    C4.a_2.a(builder, entry.key as String, (entry.value as KSerializer<*>).descriptor)
                }
            }

        }
        return Unit
    }
}
