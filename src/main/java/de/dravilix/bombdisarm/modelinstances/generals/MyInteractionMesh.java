/*
 * Wraps one clickable mesh part. It keeps its own copy of the bounds and a snapshot of some
 * material attributes, so a highlight set on press can be undone on release. SetSelection and
 * ClearSelection also record the press and release times, from which GetClickDuration gives whole
 * seconds.
 */
package de.dravilix.bombdisarm.modelinstances.generals;

import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;

public class MyInteractionMesh
{
	private String mMeshId = "";							//GDX id of mesh part
	private BoundingBox mBounds = null;
	private Material mMaterial = null;
	private Array<Attribute> mMaterialOrigAttributes = new Array<Attribute>();

	private boolean mCanClick = true;

	private long mPressedMillis = 0L;
	private long mReleasedMillis = 0L;

	public MyInteractionMesh(String xMeshId, BoundingBox xBounds, Material xMaterial)
	{
		mMeshId = xMeshId;
		mBounds = new BoundingBox(xBounds);

		/* take a snapshot of the original attributes so they can be
		   restored when the selection is cleared
		 */
		mMaterial = xMaterial;
		// Only these five attribute types are snapshotted, so ClearSelection will not undo a
		// highlight attribute of any other type.
		long mask = ColorAttribute.Diffuse | ColorAttribute.Specular | ColorAttribute.Ambient | FloatAttribute.Shininess | BlendingAttribute.Type;
		mMaterial.get(mMaterialOrigAttributes, mask);
	}

	public BoundingBox GetBounds()
	{
		return mBounds;
	}

	public String toString()
	{
		return mMeshId;
	}

	public void SetSelection(Attribute xAtt, long xPressedMillis)
	{
		mMaterial.set(xAtt);
		mPressedMillis = xPressedMillis;
	}

	public void ClearSelection(long xReleasedMillis)
	{
		mMaterial.set(mMaterialOrigAttributes);
		mReleasedMillis = xReleasedMillis;
	}

	public void SetCanClick(boolean xCanClick)
	{
		mCanClick = xCanClick;
	}

	public boolean CanClick()
	{
		return mCanClick;
	}


	public int GetClickDuration()
	{
		// Example: pressed at 1000 and released at 2600 gives 1600 ms, then 1.6 + 0.5 = 2.1, which
		// truncates to 2 seconds, so halves round up.
		double lMsec = (float)(mReleasedMillis - mPressedMillis);

		return (int)((lMsec * 0.001) + 0.5);
	}
}
