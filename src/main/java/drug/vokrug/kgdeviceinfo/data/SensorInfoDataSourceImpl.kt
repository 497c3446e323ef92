/*
 * Turns one Android sensor into a sampled Flowable. A listener pushes every event into a
 * BehaviorProcessor, which keeps only the latest one. A timer then reads that latest value at
 * fixed ticks. When the flow completes or is cancelled, the listener is unregistered and the
 * processor is completed.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

@ApplicationScope
class SensorInfoDataSourceImpl(context: Context): ISensorInfoDataSource {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    override fun getSensorFlow(sensorType: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent> {
        val sensorEventProcessor = BehaviorProcessor.create<SensorEvent>()
        val sensor: Sensor? = sensorManager?.getDefaultSensor(sensorType)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    sensorEventProcessor.onNext(event)
                }
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // The listener runs at the fastest rate, but only tick times matter. With count 30, delay
        // 1000 and duration 3000, ticks come every 100 ms, from 1000 ms to 3900 ms.
        sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        // Emits the latest sensor value `count` times, spread evenly over `duration`
        return Flowable.intervalRange(0, count, delay, duration / count, TimeUnit.MILLISECONDS, IOScheduler.ioScheduler())
            .onBackpressureLatest()
            .flatMap({
                // take(1) replays the processor's current value and completes. Ticks before the
                // first event emit nothing, so fewer than count items may arrive, or none if no
                // event ever comes, for example when sensorManager is null.
                if (sensorEventProcessor.value != null) sensorEventProcessor.take(1) else Flowable.empty<SensorEvent>()
            }, false, Int.MAX_VALUE)
            .doOnComplete { sensorManager?.unregisterListener(listener); sensorEventProcessor.onComplete() }
            .doOnCancel { sensorManager?.unregisterListener(listener); sensorEventProcessor.onComplete() }
    }
}
