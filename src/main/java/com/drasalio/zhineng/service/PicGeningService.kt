/*
 * Polls a remote picture-generation task on the IntentService worker thread and reports its state
 * as sticky PicGenEvent values. The task id comes from the intent, and each poll maps the returned
 * status to an event code. Status 1 and 3 end polling, while any other status re-saves the id
 * through MMKVUtil and reposts 0. Every exit clears the saved id to -1 and schedules stopSelf
 * through MainScope.
 */
package com.drasalio.zhineng.service

import android.app.IntentService
import android.content.Intent

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.event.PicGenEvent
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.RetrofitUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus

class PicGeningService : IntentService(PicGeningService::class.java.name) {

    override fun onHandleIntent(intent: Intent?) {
        // Subscribers get state 0 right away, before the first poll answers.
        EventBus.getDefault().postSticky(PicGenEvent(0))
        // Only a null intent makes taskId null, while a missing extra yields -1, which still goes
        // into the polling loop.
        val taskId = intent?.getIntExtra("taskId", -1)
        if (taskId != null) {
            // Poll the task progress every five seconds until it finishes, fails or errors out. The
            // worker thread waits for it, so the service lives while it polls and intents queue.
            runBlocking {
                // The first poll happens five seconds after the intent arrives.
                delay(5000)
                while (true) {
                    try {
                        var response = RetrofitUtil.picApiService.viewTaskProgress(taskId)
                        if (response.code == BaseResponse.ResponseCode.SUCCESS.code) {
                            var data = response.data
                            // A successful response with null data posts nothing and simply polls
                            // again after the delay.
                            if (data != null) {
                                if (data.status == 1) {
                                    // Resetting the saved id to -1 leaves no task recorded once it
                                    // has finished.
                                    MMKVUtil.savePicTaskId(-1)
                                    EventBus.getDefault().postSticky(PicGenEvent(1))
                                    // The stopSelf call runs on the main scope, and the break that
                                    // follows ends the loop so onHandleIntent can return.
                                    MainScope().launch {
                                        stopSelf()
                                    }
                                    break;
                                } else if (data.status == 3) {
                                    MMKVUtil.savePicTaskId(-1)
                                    EventBus.getDefault().postSticky(PicGenEvent(3))
                                    MainScope().launch {
                                        stopSelf()
                                    }
                                    break;
                                } else {
                                    // Re-saving the id on each in-progress poll keeps the running
                                    // task recorded.
                                    MMKVUtil.savePicTaskId(taskId)
                                    EventBus.getDefault().postSticky(PicGenEvent(0))
                                }
                            }

                        } else {
                            // A non-success response code is reported as failure state 3, the same
                            // as status 3.
                            EventBus.getDefault().postSticky(PicGenEvent(3))
                            MMKVUtil.savePicTaskId(-1)
                            MainScope().launch {
                                stopSelf()
                            }
                            break;
                        }
                    } catch (e: Exception) {
                        // Any exception from the request is reported as status 3.
                        EventBus.getDefault().postSticky(PicGenEvent(3))
                        MMKVUtil.savePicTaskId(-1)
                        MainScope().launch {
                            stopSelf()
                        }
                        break;
                    }
                    delay(5000)
                }

            }
        }
    }
}
