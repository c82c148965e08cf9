/*
 * Runs a camera scanning screen that returns the decoded text to its caller. onResume builds a
 * CameraManager and either opens the camera at once or waits for the surface callbacks. initCamera
 * then creates the ScanHandler, maps the on-screen scan frame to camera coordinates in initCrop,
 * and starts the sweeping mask animation. The mode button animates the frame between a square QR
 * size and a wide barcode size, then recomputes the crop and the data mode that getDataMode
 * exposes. A picked gallery image goes to an ImageDecodeHandler instead, and handleDecode ends the
 * activity with the result.
 */
package com.melvozo.student.logic.activity.com;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.melvozo.student.R;
import com.melvozo.student.tools.scan.decode.ScanHandler;
import com.melvozo.student.tools.scan.decode.ImageDecodeHandler;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.scan.util.InactivityTimer;
import com.melvozo.student.tools.scan.CameraManager;
import com.melvozo.student.tools.helper.BitmapUtils;
import com.melvozo.student.tools.helper.DensityUtils;

/**
 * Scan Mode: 1.barcode_mode 2.qr_mode
 * 
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {

	/**
	 * Created in initCamera only when null and set back to null in onPause, so each resume gets a
	 * new one bound to the new CameraManager.
	 */
	private ScanHandler handler;
	/**
	 * Null until the user picks an image; a new one is made for each pick.
	 */
	private ImageDecodeHandler imageHandler;
	/**
	 * 图像扫描区域
	 */
	private Rect cropRect;
	/**
	 * Starts at 10004 and only changes when a frame resize animation reaches its end values.
	 */
	private int dataMode = 10004;
	private CameraManager cameraManager;
	/**
	 * Records whether the preview surface exists; onResume uses it to decide whether to open the
	 * camera directly or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private boolean isLightOn;

	@Bind(R.id.capture_preview)
	SurfaceView mSurfaceView;

	@Bind(R.id.capture_error_mask)
	ImageView mErrorMask;

	@Bind(R.id.capture_scan_mask)
	ImageView mScanMask;

	@Bind(R.id.capture_crop_view)
	FrameLayout mScanArea;

	@Bind(R.id.capture_light_btn)
	Button mLightBtn;

	@Bind(R.id.capture_container)
	RelativeLayout mContainer;

	@Bind(R.id.switch_mode_btn)
	Button mSwitchModeBtn;

	@Bind(R.id.headbar_title)
	TextView headbar_title;

	@Bind(R.id.headbar_left_btn_container)
	View headbar_left;
	
	@Bind(R.id.headbar_right_container)
	LinearLayout headbar_right_container;
	@Bind(R.id.headbar_right_text)
	TextView headbar_right_text;
	@Bind(R.id.headbar_right_btn)
	ImageView headbar_right_btn;
	@Bind(R.id.headbar_right_btn_container)
	LinearLayout headbar_right_btn_container;
	
	
	/**
	 * False at start, so the first press of the mode button resizes the frame from the QR size to
	 * the barcode size.
	 */
	private boolean scanBarCode;
	private ObjectAnimator mScanMaskObjectAnimator;

	private InactivityTimer mInactivityTimer;

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan;
	}

	@Override
	public void initData() {
		headbar_title.setText(R.string.txt_sys);
		headbar_left.setVisibility(View.VISIBLE);
		headbar_right_container.setVisibility(View.GONE);
		headbar_right_text.setVisibility(View.VISIBLE);
		headbar_right_text.setText("相册");

		new Handler();

		mInactivityTimer = new InactivityTimer(this);

		// 设置QR码扫描区域大小
		mQrcodeCropWidth = DensityUtils.dip2px(this, 210);
		// Sizes are converted from dp to pixels once here, because doSwitchModeAnim and the layout
		// params work in pixels. This gives a 210 by 210 dp QR frame and a 280 by 140 dp barcode
		// frame.
		mQrcodeCropHeight = DensityUtils.dip2px(this, 210);
		// 设置条形码扫描区域大小
		mBarcodeCropWidth = DensityUtils.dip2px(this, 280);
		mBarcodeCropHeight = DensityUtils.dip2px(this, 140);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh CameraManager is built on every resume because onPause closes the driver of the
		// previous one; the torch flag and button are reset to off to match.
		cameraManager = new CameraManager(getApplicationContext());
		isLightOn = false;
		mLightBtn.setText("开灯");
		mLightBtn.setSelected(false);

		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
		}
		mInactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		// The handler is stopped and dropped before the camera driver is closed, and the null
		// check in initCamera then makes a new one on the next open.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}

		mInactivityTimer.onPause();
		cameraManager.closeDriver();
		// Without a surface, the callback added in onResume is still waiting, so it is removed
		// before the camera is closed.
		if (!hasSurface) {
			SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		if (mScanMaskObjectAnimator != null && mScanMaskObjectAnimator.isRunning()) {
			mScanMaskObjectAnimator.cancel();
		}
		super.onPause();
	}

	/**
	 * Handles the scan result
	 * 
	 * @param result
	 * @param bundle
	 */
	public void handleDecode(String result, Bundle bundle) {
		// The timer is cancelled before finishing, and the caller reads the decoded text from the
		// "result" extra.
		mInactivityTimer.cancel();
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		 setResult(0xfffffffe, intent);
		 finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag stops a second surfaceCreated from reopening the camera and lets onResume skip
		// the callback path while the surface lives.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Repeated calls return early in initCamera once the camera is open.
		initCamera(holder);
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			return;
		}
		// Returning when the camera is already open keeps surfaceChanged, surfaceCreated and
		// onResume from opening it twice.
		if (cameraManager.isOpen()) {
			return;
		}
		// Any failure while opening shows a toast and leaves the error mask as it was, since only
		// onCameraPreviewSuccess hides it.
		try {
			cameraManager.openDriver(surfaceHolder);

			if (handler == null) {
				handler = new ScanHandler(this, cameraManager);
			}
			onCameraPreviewSuccess();

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "打开相机失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 相机预览成功
	 */
	private void onCameraPreviewSuccess() {
		// initCrop needs the camera resolution, so it runs only after openDriver has succeeded.
		initCrop();
		mErrorMask.setVisibility(View.GONE);
		startScanMaskAnim();
	}

	/**
	 * 启动扫描动画
	 */
	private void startScanMaskAnim() {
		// Resetting the translation first makes every restart begin at the top of the frame.
		ViewHelper.setTranslationY(mScanMask, 0f);

		// The mask slides 210 dp, the QR frame height, in 2000 ms. A repeat count of -1 repeats
		// without end, and RESTART jumps back to 0 at each cycle until onPause cancels it.
		mScanMaskObjectAnimator = ObjectAnimator.ofFloat(mScanMask, "translationY", 0, DensityUtils.dip2px(context, 210));
		mScanMaskObjectAnimator.setDuration(2000);
		mScanMaskObjectAnimator.setRepeatCount(-1);
		mScanMaskObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
		mScanMaskObjectAnimator.start();
	}

	@OnClick(R.id.capture_light_btn)
	public void lightSwitch(View view) {
		// The flag is flipped after the torch call, so the button text always names the action the
		// next press will take.
		if (isLightOn) {
			mLightBtn.setText("开灯");
			cameraManager.setTorch(false);
			mLightBtn.setSelected(false);
		} else {
			mLightBtn.setText("关灯");
			cameraManager.setTorch(true);
			mLightBtn.setSelected(true);
		}
		isLightOn = !isLightOn;
	}

	@OnClick(value = { R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.switch_mode_btn })
	public void modeSwitch(View view) {
		// The header back control closes the screen. The header right control opens the image
		// picker with request code 0x08, which onActivityResult handles. The mode button toggles
		// the frame size.
		switch (view.getId()) {
		case R.id.headbar_left_btn_container:
			finish();
			break;
			
		case R.id.headbar_right_btn_container:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*"); // 查看类型

			startActivityForResult(intent, 0x08);
			break;
		case R.id.switch_mode_btn:
			// With scanBarCode true the frame goes from barcode size to QR size; otherwise it goes
			// from QR to barcode, and the flag flips afterwards.
			if (scanBarCode) {
				mSwitchModeBtn.setText("条形码");
				doSwitchModeAnim(true);
			} else {
				mSwitchModeBtn.setText("二维码");
				doSwitchModeAnim(false);
			}
			scanBarCode = !scanBarCode;
			break;
		default:
			break;
		}
	}

	// 缩放比例
	float mScanAreaWitdh;
	float mScanAreaHeight;
	// 缩放后二维码所占容器宽度
	int mQrcodeCropWidth;
	int mQrcodeCropHeight;
	// 缩放后条形码所占容器宽度,从而确定条形码扫描区域大小
	int mBarcodeCropWidth;
	int mBarcodeCropHeight;

	/**
	 * Animates mScanArea's layout size from one mode's frame to the other's, scaling both sides by
	 * factors that run from 1 to the ratio of target size to source size. For example, from QR to
	 * barcode the width scale ends near 280/210 ≈ 1.33 and the height scale near 140/210 ≈ 0.67.
	 * The frame therefore grows from 210 to 280 dp wide and shrinks from 210 to 140 dp tall.
	 */
	private void doSwitchModeAnim(final boolean bar2qr) {

		if (bar2qr) {
			// barcode -> qr
			mScanAreaWitdh = (mQrcodeCropWidth * 1.0f) / mBarcodeCropWidth;
			mScanAreaHeight = (mQrcodeCropHeight * 1.0f) / mBarcodeCropHeight;
		} else {
			// qr -> barcode
			mScanAreaWitdh = (mBarcodeCropWidth * 1.0f) / mQrcodeCropWidth;
			mScanAreaHeight = (mBarcodeCropHeight * 1.0f) / mQrcodeCropHeight;
		}

		ValueAnimator anim = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("width", 1, mScanAreaWitdh),
				PropertyValuesHolder.ofFloat("height", 1, mScanAreaHeight));

		anim.start();

		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float realWidthScale = (Float) animation.getAnimatedValue("width");
				Float realHeightScale = (Float) animation.getAnimatedValue("height");

				/**
				 * set the scan area container width and height
				 */
				RelativeLayout.LayoutParams containerLp = (RelativeLayout.LayoutParams) mScanArea.getLayoutParams();
				if (bar2qr) {
					containerLp.width = (int) (mBarcodeCropWidth * realWidthScale);
					containerLp.height = (int) (mBarcodeCropHeight * realHeightScale);
				} else {
					containerLp.width = (int) (mQrcodeCropWidth * realWidthScale);
					containerLp.height = (int) (mQrcodeCropHeight * realHeightScale);
				}
				mScanArea.setLayoutParams(containerLp);

				// Once both scales equal their end values the frame has its final size, so the
				// crop is recomputed and the data mode is set: 10004 after barcode to QR, 10005
				// after QR to barcode.
				if (realWidthScale == mScanAreaWitdh && realHeightScale == mScanAreaHeight) {
					initCrop();
					setDataMode(bar2qr ? 10004 : 10005);
				}
			}
		});
	}

	/**
	 * 根据布局区域获取扫描区域
	 */
	public void initCrop() {
		int cameraWidth;
		int cameraHeight;
		// The resolution's y is taken as the width and x as the height, swapping the axes. With no
		// manager or no resolution both are 0, which gives an empty crop rectangle.
		if (cameraManager != null && cameraManager.getCameraResolution() != null) {
			cameraWidth = cameraManager.getCameraResolution().y;
			cameraHeight = cameraManager.getCameraResolution().x;
		} else {
			cameraWidth = 0;
			cameraHeight = 0;
		}
		// 实际布局容器宽度
		int containerW = mContainer.getWidth();
		int containerH = mContainer.getHeight();

		int scanAreaW = mScanArea.getWidth();
		int scanAreaH = mScanArea.getHeight();

		int[] location = new int[2];
		mScanArea.getLocationInWindow(location);

		// Each screen value is scaled by camera size over container size, multiplying before
		// dividing to keep integer precision. For example, with a 1080 by 1920 camera and
		// container and a 630 by 630 frame at (225, 600), the result is Rect(225, 600, 855, 1230).
		int cropLeft = location[0] * cameraWidth / containerW;
		int cropTop = location[1] * cameraHeight / containerH;

		int cropWidth = scanAreaW * cameraWidth / containerW;
		int cropHeight = scanAreaH * cameraHeight / containerH;

		// 设置扫描区域
		setCropRect(new Rect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight));
	}

	/**
	 * Null until initCrop first runs.
	 */
	public Rect getCropRect() {
		return cropRect;
	}

	public void setCropRect(Rect cropRect) {
		this.cropRect = cropRect;
	}

	public int getDataMode() {
		return dataMode;
	}

	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

	/**
	 * Returns the ScanHandler, or null before the camera opens and after onPause.
	 */
	public Handler getHandler() {
		return handler;
	}

	public Handler getImgHandler() {
		return imageHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 结果码不等于取消时候
		switch (requestCode) {
		// 0x08 is the request code that modeSwitch uses when it starts the image picker.
		case 0x08:
			if (resultCode == RESULT_OK) {

				Uri uri = data.getData();
				if (uri != null) {

					String[] filePathColumns = { MediaStore.Images.Media.DATA };

					if (uri != null && filePathColumns != null) {
						// The picked URI is resolved to a file path through the MediaStore DATA
						// column; a null cursor ends handling without a decode.
						Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
						if (c == null) {
							return;
						}
						if (c.moveToFirst()) {

							String picturePath = c.getString(c.getColumnIndex(filePathColumns[0]));
							filePath = picturePath;
							Bitmap bitmap = BitmapUtils.decodeFile(filePath);
							// The bitmap is sent to a new ImageDecodeHandler as a message with
							// what 0x013c, so a gallery image is decoded through that handler
							// rather than the camera path.
							imageHandler = new ImageDecodeHandler(this);

							Message msg = Message.obtain();
							msg.obj = bitmap;
							msg.what = 0x013c;
							imageHandler.getHandler().sendMessage(msg);

						}
						// The cursor is closed whether or not a row was found.
						c.close();
					}
				}
			}
			break;
		}
	}

	private String filePath;

}
