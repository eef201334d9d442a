/*
 * Base for one placed 3D component of the bomb scene. Subclasses name the model asset and supply
 * the paper texture, LEDs and touch and Action behaviour. This class loads and places the model
 * instance, and finds clickable sub-meshes by their bounds. Load must run before
 * CreateInteractionMeshs and CalcTransformInv, because both read mInstance. CheckIntersection
 * returns the nearest clickable mesh, the kind of object the touch and Action hooks take. The
 * paper getters derive an overlay's screen placement from its draw size and the screen size.
 */
package de.dravilix.bombdisarm.modelinstances.generals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

import java.util.ArrayList;
import java.util.List;

public abstract class MyModel
{
	//Materials for LEDs and displays
	static public final Attribute mColorGreen = new ColorAttribute(ColorAttribute.Diffuse, new Color(0xCF0068));
	static public final Attribute mColorRed = new ColorAttribute(ColorAttribute.Diffuse, new Color(0xCF000068));
	static public final Attribute mTransparent = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	static public final float LED_ENERGY = 15.0F;							//LED intensity

	/**
	 * Codes that Action returns to say how a click on a mesh is handled.
	 */
	static public final int ACTION_IGNORE = 0;							//do not consider the click
	static public final int ACTION_ERROR = 1;							//from current component
	static public final int ACTION_SOLVED = 2;							//solved current component
	static public final int ACTION_EXPLODE = 3;							//explode the bomb

	//Commonly used
	public AssetManager mAssetMan = null;
	public GameProps mProps = null;

	//3D environment stuff
	public ModelInstance mInstance = null;					//Main model entry
	/**
	 * Load fills mCenter, mDimensions and mBounds from the instance's bounding box, which is taken
	 * before the rotation and translation are applied.
	 */
	public Vector3 mCenter = new Vector3();
	public Vector3 mDimensions = new Vector3();
	public Vector3 mLocation = new Vector3();						//Absolute position of the model
	public Vector3 mRotation = new Vector3();						//Rotation x, y, z in degrees
	public BoundingBox mBounds = new BoundingBox();
	/**
	 * Holds a copy of the inverted instance transform, refreshed only by CalcTransformInv, so it
	 * goes stale if mInstance.transform changes later.
	 */
	public Matrix4 mTransformInv = new Matrix4();

	/**
	 * CreateInteractionMeshs fills this list, and IsInteractionAllowed is true only while it is
	 * non-empty.
	 */
	private List<MyInteractionMesh> mInteractionMeshs = new ArrayList<MyInteractionMesh>();
	protected boolean mZoomAllowed = false;
	protected boolean mClickAllowed = true;

	private boolean mSelectionAllowed = false;			//allow mesh higlighting on touchdown

	protected boolean mRotationAllowed = true;			//allow rotating the model
	protected Texture mPaper = null;					//Paper image shown when this component is active
	protected float mPaperDrawWidth = 0;
	protected float mPaperDrawHeight = 0;

	private float mUserPaperPos = 0;					//shown Y position of paper
	/**
	 * Separates a user position that was never set from one set to 0, because GetIdealAutoPosition
	 * checks this flag and not the value.
	 */
	private boolean mUserPaperPosSet = false;

	protected boolean mSolved = false;					//if done, nothing to do
	public boolean mLoadingFinished = false;			//finished loading the model
	protected GameSettings mSettings = null;

	public MyModel(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		mAssetMan = xAssetMan;
		mProps = xProps;
		mSettings = xSettings;

		// Copies the vectors, so the caller can reuse its own vectors without moving this model.
		mLocation = new Vector3(xPosition);
		mRotation = new Vector3(xRotation);
	}

	public float GetPaperHeight()
	{
		return mPaperDrawHeight;
	}

	public float GetPaperWidth()
	{
		return mPaperDrawWidth;
	}

	public float GetPaperLeft()
	{
		// Centres the paper horizontally, for example a screen 1080 wide and a paper 800 wide give
		// a left edge of (1080 - 800) * 0.5 = 140.
		return (Gdx.graphics.getWidth() - mPaperDrawWidth) * 0.5f;
	}

	public float GetPaperLimitShown()
	{
		return -10.0f;
	}

	public float GetPaperLimitHidden()
	{
		// Keeps the same 10 margin as the shown limit but adds the full paper height, so a paper
		// 600 high gives -610.
		return -mPaperDrawHeight - 10.0f;
	}

	public float GetMaxTopPosition()
	{
		//maximum viewing position for paper
		return Gdx.graphics.getHeight() - mPaperDrawHeight;
	}

	public float GetIdealAutoPosition()
	{
		//Ideal position when jumping automatically to paper
		if(mUserPaperPosSet)
		{
			return mUserPaperPos;
		}

		return Gdx.graphics.getHeight() - mPaperDrawHeight;
	}

	public void SetUserPaperPos(float xNewPos)
	{
		mUserPaperPos = xNewPos;
		mUserPaperPosSet = true;
	}

	//Fast check if spot is solved
	public boolean IsSolved()
	{
		return mSolved;
	}

	public void CalcTransformInv()
	{
		// Copies the transform first, because inv() works in place and would otherwise invert the
		// instance's own transform.
		mTransformInv = new Matrix4(mInstance.transform);
		mTransformInv.inv();
	}

	//Info if this component allow zoom. If not, paper can be shown.
	public boolean IsZoomAllowed()
	{
		return mZoomAllowed;
	}

	public boolean IsClickAllowed()
	{
		return mClickAllowed;
	}

	public boolean IsInteractionAllowed()
	{
		return mInteractionMeshs.size() > 0;
	}

	public boolean IsRotationAllowed()
	{
		return mRotationAllowed;
	}

	public abstract Texture GetPaper();

	public abstract void TransformLED(Matrix4 xLedPos);

	public abstract String GetDescription();

	public abstract PointLight GetLED(int xIdx);
	public abstract String GetModelName();
	public abstract void MeshTouchDown(MyInteractionMesh xMesh);
	public abstract void MeshTouchUp(MyInteractionMesh xClickedMesh);
	public abstract int Action(MyInteractionMesh xMesh, GameProps xProps);

	public void Load(Array<ModelInstance> xInstances, Array<Model> xModels, Environment xEnvironment)
	{
		// The asset must already be loaded in the AssetManager, or get throws.
		Model lModel = mAssetMan.get(GetModelName(), Model.class);
		xModels.add(lModel);

		mInstance = new ModelInstance(lModel);			//Main model
		xInstances.add(mInstance);

		//Prevent model glowing from LED light
		for(int i = 0; i < mInstance.materials.size; i++)
		{
			mInstance.materials.get(i).remove(ColorAttribute.Emissive);
		}

		// The transform is still identity here, so these bounds are in the model's own space.
		mInstance.calculateBoundingBox(mBounds);
		mBounds.getCenter(mCenter);
		mBounds.getDimensions(mDimensions);

		// The rotations are post-multiplied in X, Y, Z order, so a vertex is in effect turned
		// about Z first, then Y, then X. The translation column is set last.
		mInstance.transform.rotate(new Vector3(1, 0, 0), mRotation.x);
		mInstance.transform.rotate(new Vector3(0, 1, 0), mRotation.y);
		mInstance.transform.rotate(new Vector3(0, 0, 1), mRotation.z);
		mInstance.transform.setTranslation(mLocation);
	}

	public abstract int Update(long xTimeStamp, GameProps xProps);

	/**
	 * For each name, takes only the first node part whose mesh part id matches, ignoring case.
	 * Names with no match add nothing, and repeated names add repeated meshes. Each box is centred
	 * on the node's translation, and its half extents are turned by the node's rotation.
	 * BoundingBox orders each axis itself, so turned extents with negative components still give a
	 * valid box. The boxes stay in model space, because mInstance.transform is not applied to
	 * them.
	 */
	public void CreateInteractionMeshs(String[] xNodes)
	{
		if(xNodes == null)
		{
			return;
		}

		for(int i = 0; i < xNodes.length; i++)
		{
			boolean lFound = false;
			String lName = xNodes[i];

			for(Node node : mInstance.nodes)
			{
				if(node.parts.size > 0)
				{
					for(NodePart part : node.parts)
					{
						if(lName.equalsIgnoreCase(part.meshPart.id))
						{
							Vector3 lHalfExtents = new Vector3(part.meshPart.halfExtents);
							Matrix4 lRot = new Matrix4();
							lRot.set(node.rotation);
							lHalfExtents.rot(lRot);
							Vector3 lMin = new Vector3(node.translation);
							lMin.sub(lHalfExtents);
							Vector3 lMax = new Vector3(node.translation);
							lMax.add(lHalfExtents);
							BoundingBox lNodeBounds = new BoundingBox(lMin, lMax);
							MyInteractionMesh lInteractionMesh = new MyInteractionMesh(lName, lNodeBounds, part.material);
							mInteractionMeshs.add(lInteractionMesh);
							lFound = true;
							break;
						}
					}

					// Stops the node search once this name has matched, so the outer loop moves on
					// to the next name.
					if(lFound)
					{
						break;
					}
				}
			}
		}
	}

	/**
	 * Tests only meshes whose CanClick is true, and compares squared distances from the ray origin
	 * to each hit point. For example, hits at 2 and 3 give 4 and 9, so the first is kept. With
	 * strict <, the earlier mesh in the list wins a tie. Returns null if nothing is hit.
	 */
	public MyInteractionMesh CheckIntersection(Ray xRay)
	{
		// This one vector is overwritten by each intersection test.
		Vector3 lVtxIntersection = new Vector3();
		MyInteractionMesh lNearest = null;
		float lNearestDist2 = Float.MAX_VALUE;

		for(int i = 0; i < mInteractionMeshs.size(); i++)
		{
			MyInteractionMesh lMesh = mInteractionMeshs.get(i);

			if(lMesh.CanClick())		//consider object
			{
				if(Intersector.intersectRayBounds(xRay, lMesh.GetBounds(), lVtxIntersection))
				{
					Vector3 lVec = new Vector3(xRay.origin);
					lVec.sub(lVtxIntersection);
					float lDist2 = lVec.len2();

					if(lDist2 < lNearestDist2)
					{
						lNearest = lMesh;
						lNearestDist2 = lDist2;
					}
				}
			}
		}

		return lNearest;
	}

	/**
	 * Disposes only the paper texture, and leaves the model to the AssetManager that supplied it.
	 */
	public void Free()
	{
		if(mPaper != null)
		{
			mPaper.dispose();
		}
	}
}
