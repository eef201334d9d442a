/*
 * Describes an on-screen button drawn from a normal texture and a pressed texture, both loaded
 * from internal files with linear filtering. The screen rectangle is fixed at construction and a
 * shown flag is kept for callers. The button owns both textures, so dispose must be called once it
 * is no longer drawn.
 */
package de.dravilix.bombdisarm.modelinstances.generals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class MyTextureButton
{
	private float mLeft = 0;
	private float mBottom = 0;
	private float mTop = 0;
	private float mRight = 0;
	private float mDrawWidth = 0;
	private float mDrawHeight = 0;
	private String mInfo = "";					//ID and debug info
	private boolean mShown = false;

	private Texture mNormalBmp = null;
	private Texture mPressedBmp = null;

	public MyTextureButton(String xBitmapFile, String xPressedBmpFile, float xLeft, float xBottom, float xScale, String xInfo)
	{
		mNormalBmp = new Texture(Gdx.files.internal(xBitmapFile));
		mNormalBmp.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mPressedBmp = new Texture(Gdx.files.internal(xPressedBmpFile));
		mPressedBmp.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		mLeft = xLeft;
		mBottom = xBottom;

		// The size comes from the normal texture only. For example, a 64x32 texture at scale 2
		// gives 128x64, so with left 10 and bottom 20 the right edge is 138 and the top is 84.
		mDrawHeight = mNormalBmp.getHeight() * xScale;
		mDrawWidth = mNormalBmp.getWidth() * xScale;
		mTop = mBottom + mDrawHeight;
		mRight = mLeft + mDrawWidth;
		mInfo = xInfo;
	}

	public void SetShown(boolean xShown)
	{
		mShown = xShown;
	}

	public boolean GetShown()
	{
		return mShown;
	}

	public float GetDrawWidth()
	{
		return mDrawWidth;
	}

	public float GetDrawHeight()
	{
		return mDrawHeight;
	}

	public float GetLeft()
	{
		return mLeft;
	}

	public float GetTop()
	{
		return mTop;
	}

	public float GetRight()
	{
		return mRight;
	}

	public float GetBottom()
	{
		return mBottom;
	}

	public Texture GetBitmap()
	{
		return mNormalBmp;
	}

	public Texture GetPressedBitmap()
	{
		return mPressedBmp;
	}

	public String toString()
	{
		return mInfo;
	}

	public void dispose()
	{
		mNormalBmp.dispose();
		mPressedBmp.dispose();
	}
}
