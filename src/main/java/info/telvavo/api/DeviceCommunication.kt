/*
 * Base class for a Bluetooth device link. Subclasses supply connect, start, stop and disconnect,
 * while this class obtains the adapter in init, tracks the connection state and broadcasts each
 * change. It also runs two watchdog timers: startConnectionTimeOutTimer and startDataStreamTimer
 * each reset lastSampleTimeStamp and schedule a DataStreamWatchdog given this object and operation
 * 0 or 1. The stop methods cancel and null both the Timer and its task, so a later start builds
 * fresh ones. finish sets finishCommand and stops both timers. bluetoothAdapter stays null until
 * init succeeds.
 */
package info.telvavo.api

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.decode.DebugLog
import app.device.DataStreamWatchdog
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import status.ConnectionState
import status.ErrorCode
import sensor.data.AnalogSource

@Keep
abstract class DeviceCommunication(val context: Context) {

  val TAG: String = javaClass.simpleName
  var previousSeq = 0
  /**
   * Reset to the current time each time either watchdog task is created.
   */
  var lastSampleTimeStamp: Long = 0

  var bluetoothAdapter: BluetoothAdapter? = null
  var bluetoothDevice: BluetoothDevice? = null

  var finishCommand = false

  var bluetoothDeviceAddress = "00:00:00:00:00:00"

  var currentState: ConnectionState = ConnectionState.NO_CONNECTION
  private var bluetoothManager: BluetoothManager? = null
  private var dataStreamTimer: Timer? = null
  private var dataStreamTimerTask: TimerTask? = null
  private var connectionTimeOutTimer: Timer? = null
  private var connectionTimeOutTimerTask: TimerTask? = null
  var isConnectionControllerEnabled = false
  var isDataStreamControllerEnabled = true
  private val WAIT_TIME_1SECONDS = 1000
  val WAIT_TIME_2SECONDS = WAIT_TIME_1SECONDS * 2
  @JvmField
  val WAIT_TIME_6SECONDS = WAIT_TIME_1SECONDS * 6
  val WAIT_TIME_10SECONDS = WAIT_TIME_1SECONDS * 10

  @Throws(PLUXException::class)
  abstract fun connect(identifier: String)

  abstract fun restartConnection()

  @Throws(PLUXException::class)
  abstract fun getProperties()

  @Throws(PLUXException::class)
  abstract fun start(frequency: Float, channels: List<AnalogSource>)

  @Throws(PLUXException::class)
  abstract fun start(freqDivisor: Int, ports: IntArray)

  @Throws(PLUXException::class)
  abstract fun stop()

  @Throws(PLUXException::class)
  abstract fun disconnect()

  abstract fun connectionLost()

  abstract fun unregisterReceivers()

  private fun initializeDataStreamTimerTask() {
    lastSampleTimeStamp = Calendar.getInstance().timeInMillis

    // The old task is cancelled before being replaced, so its future runs are dropped even if its
    // timer were still alive.
    if (dataStreamTimerTask != null) {
      dataStreamTimerTask!!.cancel()
      dataStreamTimerTask = null
    }

    // operation 1: data stream check
    dataStreamTimerTask = DataStreamWatchdog(this, 1)
  }

  private fun initializeConnectionTimeOutTimerTask() {
    lastSampleTimeStamp = Calendar.getInstance().timeInMillis

    // operation 0: connection timeout check
    connectionTimeOutTimerTask = DataStreamWatchdog(this, 0)
  }

  open fun finish() {
    finishCommand = true
    stopTimerTasks()
  }

  @Throws(Exception::class)
  open fun init() {
    // create the bt manager
    if (bluetoothManager == null) {
      // Created once and kept; later init calls reuse it but re-read the adapter each time.
      bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    // get the bt adapter
    bluetoothAdapter = bluetoothManager!!.adapter

    // bluetooth not supported on this device
    if (bluetoothAdapter == null) {
      DebugLog.e(TAG, "Unable to obtain a BluetoothAdapter.")
      // A missing adapter is reported as a plain Exception carrying the error code's description,
      // not as a PLUXException.
      throw Exception(ErrorCode.ERROR_BTH_ADAPTER_NOT_AVAILABLE.description)
    }
  }

  fun isConnected(): Boolean {
    // Any state other than these three counts as connected, including the acquisition and session
    // states.
    return currentState != ConnectionState.LISTEN && currentState != ConnectionState.DISCONNECTED && currentState != ConnectionState.NO_CONNECTION
  }

  fun isInAcquisition(): Boolean {
    return currentState == ConnectionState.ACQUISITION_OK
  }

  fun isSessionOngoing(): Boolean {
    return currentState == ConnectionState.SESSION_ONGOING
  }

  /**
   * Synchronized with getState so the state is read and written under the same lock; the broadcast
   * is also sent while holding it.
   */
  @Synchronized
  fun setState(state: ConnectionState) {
    currentState = state

    // Receivers get the device address as the identifier and the new state as an extra, so they
    // can tell several devices apart.
    val broadcastIntent = Intent("info.telvavo.api.ACTION_STATE_CHANGED")
    broadcastIntent.putExtra("info.telvavo.api.IDENTIFIER", bluetoothDeviceAddress)
    broadcastIntent.putExtra("info.telvavo.api.EXTRA_STATE_CHANGED", state)
    context.sendBroadcast(broadcastIntent)
  }

  @Synchronized
  fun getState(): ConnectionState {
    return currentState
  }

  fun startConnectionTimeOutTimer() {
    // Re-arming cancels the previous timer and task first, so at most one timeout watchdog runs at
    // a time.
    if (connectionTimeOutTimer != null) {
      stopConnectionTimeOutTimerTask()
    }

    connectionTimeOutTimer = Timer()
    initializeConnectionTimeOutTimerTask()
    // The first check runs after 10000 ms, then every 10000 ms.
    connectionTimeOutTimer!!.schedule(connectionTimeOutTimerTask, WAIT_TIME_10SECONDS.toLong(), WAIT_TIME_10SECONDS.toLong())
  }

  fun startDataStreamTimer() {
    if (dataStreamTimer != null) {
      stopDataStreamTimerTask()
    }

    dataStreamTimer = Timer()
    initializeDataStreamTimerTask()
    // The first check runs after 10 s, then every 6 s; started at t=0, checks run at 10, 16, 22 s
    // and so on.
    dataStreamTimer!!.schedule(dataStreamTimerTask, WAIT_TIME_10SECONDS.toLong(), WAIT_TIME_6SECONDS.toLong())
  }

  fun stopConnectionTimeOutTimerTask() {
    if (connectionTimeOutTimer != null) {
      // A cancelled java.util.Timer cannot schedule again, so it is nulled and a new one is
      // created on the next start.
      connectionTimeOutTimer!!.cancel()
      connectionTimeOutTimer = null
    }

    if (connectionTimeOutTimerTask != null) {
      connectionTimeOutTimerTask!!.cancel()
      connectionTimeOutTimerTask = null
    }
  }

  fun stopDataStreamTimerTask() {
    if (dataStreamTimer != null) {
      dataStreamTimer!!.cancel()
      dataStreamTimer = null
    }

    if (dataStreamTimerTask != null) {
      dataStreamTimerTask!!.cancel()
      dataStreamTimerTask = null
    }
  }

  /**
   * Does nothing for a timer that is not running, since each stop method checks for null first.
   */
  fun stopTimerTasks() {
    stopConnectionTimeOutTimerTask()
    stopDataStreamTimerTask()
  }
}
