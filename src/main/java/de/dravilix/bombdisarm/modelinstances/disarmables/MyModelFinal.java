/*
 * Implements the simplest disarmable module: a single clickable mesh that solves it on the first
 * press. Load registers that mesh, places a green point light at a fixed offset from the module
 * and loads the paper texture for the current language. Action then marks the module solved, and
 * every later click is ignored.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

public class MyModelFinal extends MyModel
{
    //Array of all mesh names that could be clicked
    private static final String[] mIntersectionMeshs = new String[]{"Mesh_part1"};

    private static final Vector3 mLEDPosition = new Vector3(3.1f, 4.38f, 2.7f); //LED position
    private PointLight mLED = null;


    public MyModelFinal(final AssetManager assetManager, final GameProps gameProps, final GameSettings gameSettings, final Vector3 iPosition, final Vector3 iRotation)
    {
        super(assetManager, gameProps, gameSettings, iPosition, iRotation);
    }

    @Override
    public void Load(final Array<ModelInstance> iInstanceArray, final Array<Model> iModelArray, final Environment iEnvironment)
    {
        super.Load(iInstanceArray, iModelArray, iEnvironment);
        super.CreateInteractionMeshs(mIntersectionMeshs);
        mZoomAllowed = true;

        // The LED is placed at its offset plus mLocation once, here, and TransformLED leaves it
        // there.
        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        mPaper = new Texture(Gdx.files.internal(String.format("module_final/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The paper is drawn at 80% of the screen width, and its height keeps the image's aspect
        // ratio.
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        mLoadingFinished = true;
    }

    @Override
    public PointLight GetLED(final int iLedIndex)
    {
        return mLED;
    }

    /**
     * Does nothing, so the LED keeps the world position set in Load whatever transform is passed.
     */
    @Override
    public void TransformLED(final Matrix4 iTransform)
    {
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
        return "module_final/module_final.g3db";
    };

    @Override
    public int Action(final MyInteractionMesh iActionMesh, final GameProps iGameProps)
    {
        int iStatus = ACTION_IGNORE;

        // A solved module ignores further clicks and returns ACTION_IGNORE.
        if(mSolved)
        {
            return iStatus;
        }

        // Clicks on any other mesh fall through and return ACTION_IGNORE.
        if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0]))
        {
            mSolved = true;
            iStatus = ACTION_SOLVED;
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
