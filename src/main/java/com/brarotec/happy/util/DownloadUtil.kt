/*
 * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions, then downloads a URL with OkHttp into
 * the app's image directory under a timestamp-based .png name. Control runs from the permission
 * callback to directory setup and naming, then to an enqueued request whose response is streamed
 * to disk and passed to FileUtils.refreshBitmap2System. The DownloadListener hears exactly one
 * outcome per path, success with the saved path or fail, always on the UI thread. Network and
 * write errors also show a download-failed toast. Refused permission shows a QMUI dialog that can
 * open the permission settings.
 */
package com.brarotec.happy.util

import android.Manifest
import android.app.Activity
import android.widget.Toast

import com.brarotec.happy.App
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Instances hold no state; all the work is in the companion's downloadFile.
 */
class DownloadUtil {

    private fun noPermission() {}

    companion object {
        /**
         * Asks for storage permission, then downloads [sourceUrl] into the app's image
         * directory and reports the saved path (or a failure) through [listener].
         */
        fun downloadFile(activity: Activity, sourceUrl: String, listener: DownloadListener) {

            // The permission request is asynchronous, so downloadFile returns at once and every
            // result arrives through the callbacks below.
            XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // all is true only when every requested permission was granted; a partial
                        // grant goes to the else branch below.
                        if (all) {

                            // mkdirs creates any missing parents, but its result is not checked,
                            // so a directory that cannot be made only shows up later when the
                            // output stream is opened.
                            val imgPath = App.getContext().getImgPath()
                            val dest = File(imgPath)
                            if (!dest.exists()) {
                                dest.mkdirs()
                            }

                            // The name is the clock in milliseconds plus .png: a reading of 1234
                            // gives 1234.png, so calls in the same millisecond share one name.
                            val currentTimeMillis = System.currentTimeMillis()
                            val fileName = currentTimeMillis.toString() + ".png"

                            val destAdd = dest.path + File.separator + fileName


                            // A file already present under this timestamp name, for example from a
                            // call in the same millisecond, is reported as success without
                            // downloading.
                            if (File(destAdd).exists()) {
                                // Like every listener call in this method, this is posted to the
                                // UI thread.
                                activity.runOnUiThread {
                                    listener.success(destAdd)
                                }
                                return
                            }

                            // sourceUrl must be a URL OkHttp can parse; Request.Builder throws on
                            // anything else before any callback is set up, outside the try below.
                            val request: Request = Request.Builder().url(sourceUrl).build()

                            // A new OkHttpClient is built for each download, and enqueue runs the
                            // request on OkHttp's own threads, so the callbacks below start off
                            // the main thread.
                            val call: Call = OkHttpClient().newCall(request)
                            call.enqueue(object : Callback {
                                // Connection errors, timeouts and cancellation end here: nothing
                                // is written, and the listener gets fail plus the toast.
                                override fun onFailure(call: Call, e: IOException) {
                                    activity.runOnUiThread {
                                        listener.fail()
                                        Toast.makeText(App.getContext(),"下载失败",Toast.LENGTH_LONG).show()
                                    }
                                }

                                // OkHttp calls this for every completed response whatever its
                                // status code; only a successful one is written to the file.
                                override fun onResponse(call: Call, response: okhttp3.Response) {
                                    var inputStream: InputStream? = null
                                    // Copies in 2048-byte chunks, so a 5000-byte body is read as
                                    // 2048, 2048 and 904 bytes before read returns -1.
                                    val buf = ByteArray(2048)
                                    var len: Int
                                    var fileOutputStream: FileOutputStream? = null
                                    val destFile = File(destAdd)
                                    try {
                                        // The stream is taken before the status check, so the
                                        // finally block closes it even when the status is not a
                                        // success.
                                        inputStream = response.body?.byteStream()
                                        // A failing status such as 404 becomes an IOException, so
                                        // it takes the same catch path as a write error.
                                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)

                                        // Opening the stream creates or truncates destFile; a
                                        // missing directory or absent storage access throws here.
                                        fileOutputStream = FileOutputStream(destFile)
                                        // a missing body counts as zero bytes read, not as end of stream
                                        while (inputStream?.read(buf).also { len = it ?: 0 } != -1) {
                                            fileOutputStream?.write(buf, 0, len)
                                        }
                                        fileOutputStream?.flush()
                                        // Runs only after the bytes are flushed; an exception from
                                        // it also lands in the catch and reports fail although the
                                        // file is already written.
                                        FileUtils.refreshBitmap2System(activity,destFile,fileName)
                                        activity.runOnUiThread {
                                            listener.success(destAdd)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        activity.runOnUiThread {
                                            listener.fail()
                                            Toast.makeText(App.getContext(),"下载失败",Toast.LENGTH_LONG).show()
                                        }
                                    } finally {
                                        // Each stream is closed in its own try, so an error
                                        // closing the input still lets the output be closed.
                                        try {
                                            inputStream?.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                        try {
                                            fileOutputStream?.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }

                                }

                            })
                        } else {
                            // Reached on a partial grant: the listener fails, and a dialog titled
                            // 权限 (permission) says refused permissions block the app's features.
                            activity.runOnUiThread {
                                listener.fail()
                                QMUIDialog.MessageDialogBuilder(activity)
                                    .setTitle("权限")
                                    .setMessage("您拒绝了部分权限，会导致您无法体验应用功能")
                                    .addAction("取消",
                                        object : QMUIDialogAction.ActionListener {
                                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                                dialog?.dismiss()
                                            }
                                        })
                                    .addAction("去授权",
                                        object : QMUIDialogAction.ActionListener {
                                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                                // The download is not retried when the user comes
                                                // back from settings, so the caller has to call
                                                // downloadFile again.
                                                XXPermissions.startPermissionActivity(
                                                    activity,
                                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                                )
                                                dialog?.dismiss()
                                            }
                                        }).show()
                            }
                        }

                    }

                    // Called when the permission is refused; super.onDenied runs the library's
                    // default handling first, then the same fail-and-dialog path as a partial
                    // grant.
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        activity.runOnUiThread {
                            listener.fail()
                            QMUIDialog.MessageDialogBuilder(activity)
                                .setTitle("权限")
                                .setMessage("您拒绝了部分权限，会导致您无法体验应用功能")
                                .addAction("取消",
                                    object : QMUIDialogAction.ActionListener {
                                        override fun onClick(dialog: QMUIDialog?, index: Int) {
                                            dialog?.dismiss()
                                        }
                                    })
                                .addAction("去授权",
                                    object : QMUIDialogAction.ActionListener {
                                        override fun onClick(dialog: QMUIDialog?, index: Int) {
                                            XXPermissions.startPermissionActivity(
                                                activity,
                                                Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                            )
                                            dialog?.dismiss()
                                        }
                                    }).show()
                        }


                    }


                })

        }

    }
}
