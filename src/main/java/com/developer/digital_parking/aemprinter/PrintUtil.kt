package com.developer.digital_parking.aemprinter

import com.hoin.btsdk.BluetoothService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A null service turns every print into a no-op that still completes normally.
 */
class PrintUtil(val mBluetoothService: BluetoothService?) {

    // Define PrintData interface
    interface PrintData

    class TextData(private val text: String) : PrintData {
        val data: String
            get() = text
    }

    class ImageData(private val imageBytes: ByteArray) : PrintData {
        val data: ByteArray
            get() = imageBytes
    }

    companion object {
        /**
         * Lives in the companion, so jobs from every PrintUtil instance take turns on the printer.
         */
        private val printLock = Mutex() // Mutex to ensure synchronized printing
    }

    // Method to print multiple pieces of data (text or image)
    fun print(vararg dataArr: PrintData): Job {
        // The returned Job lets callers wait for or cancel this print.
        return CoroutineScope(Dispatchers.IO).launch {
            printLock.withLock {
                // ESC ! n (select print mode), one buffer sent twice
                val PRINTER_COMMAND_RESET = byteArrayOf(0x1B, 0x21, 0x00)
                // Both names point to one fresh array per call, so the first write sends mode byte
                // 0x00 and the second 0x10.
                val boldOn = PRINTER_COMMAND_RESET
                val boldOff = PRINTER_COMMAND_RESET

                // Clear print-mode bit 0x10
                boldOff[2] = (boldOff[2].toInt() and 0xEF).toByte()
                mBluetoothService?.write(boldOff)

                // Set print-mode bit 0x10
                boldOn[2] = (boldOn[2].toInt() or 0x10).toByte()
                mBluetoothService?.write(boldOn)

                // Iterate through each PrintData item
                for (data in dataArr) {
                    // Other PrintData implementations are skipped silently.
                    when (data) {
                        is TextData -> printText(data)
                        is ImageData -> printPhoto(data)
                    }
                }
            }
        }
    }

    // Helper function to print text
    private fun printText(textData: TextData) {
        // Failures are only logged, so the remaining items still print.
        try {
            // Send the text to the printer in GBK encoding
            mBluetoothService?.sendMessage(textData.data, "GBK")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Helper function to print images
    private fun printPhoto(imageData: ImageData) {
        try {
            val imageBytes = imageData.data // Byte array of the image

            // Set alignment to center
            mBluetoothService?.write(PrinterCommands.ESC_ALIGN_CENTER1)

            // Print the image
            mBluetoothService?.write(imageBytes)

            // Reset to left alignment after image
            mBluetoothService?.write(byteArrayOf(0x1B, 0x61, 0x00)) // ESC a 0 - left alignment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
