/*
 * Implements a button module in which one of three buttons must be pressed with the right hold
 * length. Action derives the correct button and the required hold from GameProps on each click,
 * finds the index of the clicked mesh, and solves only when both match; every other click before
 * solving returns ACTION_ERROR. On solving, the camera material shows the first region of the
 * camera atlas. Load prepares that atlas, the LED and the paper texture for the current language,
 * and Free disposes the atlas.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

public class MyModelHal extends MyModel
{
    //Array of all mesh names that could be clicked
    private static final String[] mIntersectionMeshs = new String[]{"Button1_part1",
                                                                    "Button2_part1",
                                                                    "Button3_part1"};

    private static final Vector3 mLEDPosition = new Vector3(3.1f, 4.38f, 2.7f); //LED position
    private PointLight mLED = null;

    /**
     * Action shows region 0 of this atlas once the module is solved.
     */
    private TextureAtlas mCamera = null;                           //Camera images
    private Array<TextureAtlas.AtlasRegion> mCameraRegions = null;
    /**
     * Diffuse texture attribute of the Camera material, changed in place on solve.
     */
    private TextureAttribute mCameraMaterial = null;


    public MyModelHal(final AssetManager assetManager, final GameProps gameProps, final GameSettings gameSettings, final Vector3 iPosition, final Vector3 iRotation)
    {
        super(assetManager, gameProps, gameSettings, iPosition, iRotation);
    }

    @Override
    public void Load(final Array<ModelInstance> iInstanceArray, final Array<Model> iModelArray, final Environment iEnvironment)
    {
        super.Load(iInstanceArray, iModelArray, iEnvironment);
        super.CreateInteractionMeshs(mIntersectionMeshs);
        mZoomAllowed = true;

        mCamera = new TextureAtlas(Gdx.files.internal("module_hal/camera.atlas"));
        mCameraRegions = mCamera.getRegions();
        mCameraMaterial = mInstance.getMaterial("Camera").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        mPaper = new Texture(Gdx.files.internal(String.format("module_hal/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        mLoadingFinished = true;
    }

    @Override
    public void Free()
    {
        super.Free();
        // Disposes the atlas created in Load after the base cleanup.
        mCamera.dispose();
    }

    @Override
    public PointLight GetLED(final int iLedIndex)
    {
        return mLED;
    }

    @Override
    public void TransformLED(final Matrix4 iTransform)
    {
        // Resets the LED to its local offset before applying the transform, so repeated calls
        // don't compound.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(iTransform);
    }

    @Override
    public Texture GetPaper()
    {
        return mPaper;
    }

    @Override
    public String GetDescription()
    {
        return "";
    }

    @Override
    public String GetModelName()
    {
        return "module_hal/module_hal.g3db";
    };

    @Override
    public int Action(final MyInteractionMesh iActionMesh, final GameProps iGameProps)
    {
        int iStatus = ACTION_IGNORE;

        if(mSolved)
        {
            return iStatus;
        }

        // The hold length reported by the mesh is compared against the thresholds 5 and 1 below.
        int iClickDuration = iActionMesh.GetClickDuration();      //How long the click is held down

        // An iCorrectClickDuration of 5 means a long hold is required and 0 a short press.
        // Example: mKnobMode 1, mLcdMode 0 and mExplosiveMode 2 fall through to the last inner
        // branch, giving button index 1 with a short press.
        int iCorrectMesh = 0;                           //Which button is correct
        int iCorrectClickDuration = 0;                  //Which duration of the click is correct

        if(iGameProps.mKnobMode == 0 || iGameProps.mKnobMode == 2)
        {
            if(iGameProps.mNrVocals < 1)
            {
                iCorrectMesh = 2;
                iCorrectClickDuration = 0;
            }
            else
            {
                iCorrectMesh = 1;
                iCorrectClickDuration = 5;
            }
        }
        else
        {
            if(iGameProps.mLcdMode == 3 || iGameProps.mLcdMode == 4)
            {
                if(iGameProps.mBatteryType == 2)
                {
                    iCorrectMesh = 0;
                    iCorrectClickDuration = 0;
                }
                else
                {
                    iCorrectMesh = 2;
                    iCorrectClickDuration = 5;
                }
            }
            else
            {
                if(iGameProps.mExplosiveMode == 1 || iGameProps.mExplosiveMode == 2)
                {
                    iCorrectMesh = 1;
                    iCorrectClickDuration = 0;
                }
                else
                {
                    iCorrectMesh = 0;
                    iCorrectClickDuration = 5;
                }
            }
        }

        // The index stays -1 when the clicked name is not in the list, and -1 never equals a
        // correct index, so such a click counts as an error.
        int iPressedMesh = -1;
        for (int i = 0; i < mIntersectionMeshs.length; i++)
        {
            if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[i]))
            {
                iPressedMesh = i;
                break;
            }
        }

        if(iPressedMesh == iCorrectMesh)
        {
            // A long hold needs a duration of 5 or more and a short press needs 1 or less, so
            // durations 2 to 4 never solve whichever is required.
            if(iCorrectClickDuration == 5 && iClickDuration >= 5)
            {
                mCameraMaterial.set(mCameraRegions.get(0));
                mSolved = true;
                iStatus = ACTION_SOLVED;
            }

            if(iCorrectClickDuration == 0 && iClickDuration <= 1)
            {
                mCameraMaterial.set(mCameraRegions.get(0));
                mSolved = true;
                iStatus = ACTION_SOLVED;
            }
        }

        // mSolved was false on entry, so any click that did not solve here, whether the wrong
        // button or the wrong hold, reports ACTION_ERROR. No state changes on an error.
        if(!mSolved && (iStatus != ACTION_SOLVED))
        {
            iStatus = ACTION_ERROR;
        }


        return iStatus;
    }

    @Override
    public void MeshTouchDown(final MyInteractionMesh iTouchDownMesh)
    {
    }

    @Override
    public void MeshTouchUp(final MyInteractionMesh iTouchUpMesh)
    {
    }

    @Override
    public int Update(final long iTimeStamp, final GameProps iGameProps)
    {
        return 0;
    }

}
