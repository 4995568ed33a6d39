/*
 * Turns orientation-sensor readings into a map bearing and a marker rotation. The constructor
 * looks up the sensor manager and the default orientation sensor (Android type 3); register and
 * unregister act only when both were found. A reading is dropped if less than 100 ms passed since
 * the last applied change, or if the map engine is animating. Otherwise the angle math runs in a
 * task handed to ThreadUtil, which updates lastAngle, the camera and the marker as setMarker and
 * setRotateEnabled direct.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

/**
 * 罗盘更新
 */
public final class CompassSensorListener implements SensorEventListener {

	public Context appContext;
	public SensorManager sensorManager;
	public IAMapDelegate mapDelegate;
	public Sensor sensor;
	/**
	 * Set only when a change is applied, so readings within 3 degrees of lastAngle never restart
	 * the 100 ms wait.
	 */
	public long lastUpdateTime = 0L;
	public float lastAngle;
	public Marker marker;
	public boolean rotateEnabled = true;

	public CompassSensorListener(Context context, IAMapDelegate delegate) {
		this.appContext = context.getApplicationContext();
		this.mapDelegate = delegate;

		try {
			this.sensorManager = (SensorManager) context.getSystemService("sensor");
			if (this.sensorManager != null) {
				this.sensor = this.sensorManager.getDefaultSensor(3);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public final void register() {
		if (this.sensorManager != null && this.sensor != null) {
			this.sensorManager.registerListener(this, this.sensor, 3);
		}
	}


	public final void setMarker(Marker marker) {
		this.marker = marker;
	}

	public final void setRotateEnabled(boolean enabled) {
		this.rotateEnabled = enabled;
	}

	public final void unregister() {
		if (this.sensorManager != null && this.sensor != null) {
			this.sensorManager.unregisterListener(this, this.sensor);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		try {
			if (System.currentTimeMillis() - this.lastUpdateTime < 100L) {
				return;
			}

			if (this.mapDelegate.getGLMapEngine() != null
					&& this.mapDelegate.getGLMapEngine().getAnimateionsCount() > 0) {
				return;
			}

			ThreadUtil.getInstance().execute(new ThreadTask() {
				@Override
				public final void runTask() {
					if (event.sensor.getType() == 3) {
						int displayRotation = getDisplayRotation(appContext);
						// Adds the screen rotation to the azimuth, then folds into -180..180:
						// azimuth 300 with rotation 0 gives 300, then -60; azimuth 350 with
						// rotation 90 gives 440 % 360 = 80.
						float rotation = (event.values[0] + (float) displayRotation) % 360.0F;
						if ((double) rotation > 180.0D) {
							rotation -= 360.0F;
						} else if ((double) rotation < -180.0D) {
							rotation += 360.0F;
						}

						// Changes under 3 degrees are ignored; a NaN angle fails the comparison,
						// so it passes and is stored as 0.
						if (!((double) Math.abs(lastAngle - rotation) < 3.0D)) {
							lastAngle = Float.isNaN(rotation) ? 0.0F : rotation;
							if (marker != null) {
								try {
									// With rotation on, the camera turns to the bearing and the
									// marker is counter-rotated by it; otherwise only the marker
									// turns, e.g. lastAngle -60 gives 420.
									if (rotateEnabled) {
										mapDelegate.moveCamera(CameraUpdateHelper.changeBearing(lastAngle));
										marker.setRotateAngle(-lastAngle);
									} else {
										marker.setRotateAngle(360.0f - lastAngle);
									}
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}

							lastUpdateTime = System.currentTimeMillis();
						}
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps Display rotation 1, 2 and 3 (90, 180, 270 degrees) to 90, 180 and -90; rotation 0, a
	 * null context or window manager, or any exception gives 0.
	 */
	public static int getDisplayRotation(Context context) {
		if (context != null) {
			WindowManager wm = (WindowManager) context.getSystemService("window");
			if (wm != null) {
				Display display = wm.getDefaultDisplay();

				try {
					int rotation = display.getRotation();
					if (rotation == 1) {
						return 90;
					}

					if (rotation == 2) {
						return 180;
					}

					if (rotation == 3) {
						return -90;
					}
				} catch (Throwable ignored) {
				}
			}
		}

		return 0;
	}
}
