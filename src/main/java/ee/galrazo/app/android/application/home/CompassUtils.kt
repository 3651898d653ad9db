/*
 * Turns accelerometer and magnetic-field readings into a compass heading for the attached view.
 * The initializer registers this object for both sensors at game rate. Each event smooths the
 * matching three-axis reading in place, and the two smoothed vectors then feed SensorManager's
 * rotation matrix. When that succeeds, the azimuth is converted to degrees and passed to the view
 * through the listener interface.
 */
package ee.galrazo.app.android.application.home

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CompassUtils(context: Context, private val compassView: CompassView) : SensorEventListener {

    /**
     * Weight of each new reading in the filter; a lower value smooths more but follows turns more
     * slowly.
     */
    private val ALPHA: Float = 0.25f

    var sensorManager: SensorManager? = null

    private var compassVals: FloatArray = FloatArray(3)
    private var accelVals: FloatArray = FloatArray(3)

    interface CompassUpdatedListener {
        fun onAngleUpdated(angle: Double)
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, SensorManager.SENSOR_DELAY_GAME)
        }
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
            sensorManager!!.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if(event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelVals = lowPass(event.values.clone(), accelVals)
        }
        if(event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            compassVals = lowPass( event.values.clone(), compassVals)
        }

        var r = FloatArray(9)
        var i = FloatArray(9)
        // Returns false when gravity is too weak to use, so no angle is sent while the
        // accelerometer vector is still near zero.
        var success = SensorManager.getRotationMatrix(r, i, accelVals, compassVals)
        if(success) {
            var orientation = FloatArray(3)
            SensorManager.getOrientation(r, orientation)
            // The azimuth is in radians, from -π to π.
            updateOrientationAngles(orientation[0])
        }
    }

    // Converts the azimuth to degrees in [0, 360) rounded to two decimals
    private fun updateOrientationAngles(azimuthRad:Float) {
        // Adding 360 maps negative angles into range: -π/2 gives -90, then 270.
        val azimuthDeg = (Math.toDegrees(azimuthRad.toDouble()) + 360.0) % 360.0
        val roundNumber = Math.rint(azimuthDeg*100.0)
        (compassView as CompassUpdatedListener).onAngleUpdated(roundNumber/100.0)
    }

    // Smooths sensor readings with a simple low-pass filter
    private fun lowPass(input: FloatArray, output: FloatArray?): FloatArray {
        if (output == null) return input
        for (i in input.indices) {
            // With output 10 and input 20, the new value is 10 + 0.25 × 10 = 12.5.
            output[i] = output[i] + ALPHA * (input[i] - output[i])
        }
        return output
    }
    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {

    }

}
