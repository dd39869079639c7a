/*
 * Surface view that records when its surface exists and notifies an optional callback on creation,
 * so code that needs the holder can wait for it. Callers can poll getState, which is 0 before
 * creation and 1 after, or register with setCreateListener before the surface appears. Destroying
 * the surface releases the shared CameraManager instance.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.netease.ntesci.activity.ActivityResultCallback;
import com.netease.ntesci.util.LogHelper;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Called on each surface creation; a listener set after creation has already happened is not
     * called for that surface.
     */
    ActivityResultCallback createListener;

    /**
     * surfaceDestroyed does not reset it, so it stays 1 after the surface is gone.
     */
    private int state = 0;  // 1 once the surface has been created

    SurfaceHolder holder;
    Context context;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        // Push-buffers type is a legacy setting that newer platforms ignore; older platforms need
        // it for camera preview surfaces.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogHelper.logInfo(CameraSurfaceView.class.getSimpleName(), "surfaceCreated...");
        state = 1;
        if (createListener != null) {
            createListener.onResult();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogHelper.logInfo(CameraSurfaceView.class.getSimpleName(), "surfaceChanged...");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogHelper.logInfo(CameraSurfaceView.class.getSimpleName(), "surfaceDestroyed...");
        // Releases the shared camera when the surface goes away, so the camera's lifetime is tied
        // to this view's surface.
        CameraManager.getInstance().release();
    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }

    public int getState() {
        return state;
    }

    public void setCreateListener(ActivityResultCallback callback) {
        this.createListener = callback;
    }
}
