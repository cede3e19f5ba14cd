/*
 * Holds the aging SDK setup and turns a target age into aging parameters for an AgingTask run by
 * TaskRunner. setup must come before use, since appContext is lateinit and the SDK session is
 * created there.
 */
package com.bf

import app.hair.rec.AgingSdk
import app.hair.rec.AgingSdkHolder
import aging.engine.model.params.AgingParams
import aging.engine.task.AgingTask
import aging.engine.task.TaskRunner
import android.content.Context
import android.graphics.Bitmap

object BfAgingLib {

    var isDebug : Boolean = false
        private set

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    /**
     * Only the six listed ages have their own parameters; any other value, for example 45, gets
     * the same parameters as 50. The task is posted with id 0 and passes the result bitmap to
     * complete.
     */
    fun changeAge(targetAge: Int, srcBitmap:Bitmap, faceData: FloatArray, complete: (Bitmap) -> Unit){
        var agingParams: AgingParams = when(targetAge){
            40->{
                AgingParams(0,40,0.40f,0.20f )
            }
            50->{
                AgingParams(0,50,0.40f,0.30f )
            }
            60->{
                AgingParams(0,60,0.40f,0.40f )
            }
            70->{
                AgingParams(0,70,0.70f,0.50f )
            }
            80->{
                AgingParams(0,80,0.70f,0.60f )
            }
            90->{
                AgingParams(0,90,1.00f,0.70f )
            }
            else->AgingParams(0,50,0.40f,0.30f )


        }
        val task  = AgingTask(faceData, agingParams,srcBitmap,complete)
        TaskRunner.post(0,task)
    }

    /**
     * Each call overwrites isDebug and appContext. The locked double check creates the SDK only
     * once, and initialize runs only when the first check saw null.
     */
    fun setup(isDebug:Boolean, appContext: Context){
        this.isDebug = isDebug
        this.appContext = appContext
        if(AgingSdkHolder.session == null){
            synchronized(AgingSdkHolder::class.java){
                if(AgingSdkHolder.session == null){
                    AgingSdkHolder.session = AgingSdk(appContext)
                }
                AgingSdkHolder.initialize()
            }
        }
    }

}
