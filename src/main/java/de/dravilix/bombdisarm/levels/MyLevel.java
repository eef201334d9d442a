/*
 * Holds one level's models, environment, countdown and result values, and drives its loading in
 * stages. StartLoading queues each model's asset with the game's shared asset manager.
 * LoadingFinished is then polled repeatedly: first it advances the asset manager, then it calls
 * Load once so every model adds its instances, and finally it counts models whose own loading flag
 * is set, reporting progress from 0 to 100. GenerateModelAlignments is a static helper that
 * collects enabled position and rotation pairs and can shuffle them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;

import java.util.Random;

//#############################################################################
public class MyLevel
{
    //-------------------------------------------------------------------------
    public Vector3 mCameraLocationNormal = null;
    public Vector3 mCameraLocationZoom = null;

    //-------------------------------------------------------------------------
    protected Vector3[] mModuleLocations = null;
    protected Vector3[] mModuleRotations = null;
    protected Vector3[] mAddonLocations = null;
    protected Vector3[] mAddonRotations = null;
    protected Vector3[] mCablesVertical = null;
    protected Vector3[] mCablesHorizontal = null;

    /**
     * Models registered through AddModel; StartLoading, Load, GetInitFinishedCount and Free all
     * walk this list in order.
     */
    public Array<MyModel> mMyModels = new Array<MyModel>();
    public GameProps mProperties = new GameProps();
    public Environment mEnvironment = new Environment();
    /**
     * Filled by each MyModel's Load call together with mModels and mEnvironment.
     */
    public Array<ModelInstance> mInstances = new Array<ModelInstance>();
    public Array<Model> mModels = new Array<Model>();
    /**
     * Stage flags for LoadingFinished: assets done, then the one-time Load call started, then
     * every model finished.
     */
    private boolean mLoadingAssetsFinished = false;
    private boolean mLoadingFinished = false;
    private boolean mInstanceLoadStarted = false;
    protected BombDisarm mGame = null;

    public int mNumber = -1;
    public int mResultStatus = 0;
    public int mResultNrMistrails = 0;
    public int mResultTimeEnd = 0;
    public int mResultTimeStart = 0;

    //-------------------------------------------------------------------------
    public MyLevel(BombDisarm game)
    {
        mGame = game;
    }

    //-------------------------------------------------------------------------
    public void SetMistrails(int nr) { }

    //-------------------------------------------------------------------------
    public void SetCountdown(int min, int sec)
    {
        // Example: SetCountdown(2, 30) gives 150, stored as the start value, the running countdown
        // and mResultTimeStart.
        mProperties.mCountdownStart = min*60 +sec;
        mProperties.mCountdown      = mProperties.mCountdownStart;

        mResultTimeStart = mProperties.mCountdownStart;
    }

    //-------------------------------------------------------------------------
    public void SetNumber(int nr) { mNumber = nr; }

    //-------------------------------------------------------------------------
    public void AddModel(MyModel model)
    {
        mMyModels.add(model);
    }

    //-------------------------------------------------------------------------
    public void StartLoading()
    {
        for (int i = 0; i < mMyModels.size; ++i)
        {
            MyModel mymodel = mMyModels.get(i);
            // Assets already held by the shared manager are not queued again.
            if (!mGame.mGlobalAssets.isLoaded(mymodel.GetModelName(), Model.class))
                mGame.mGlobalAssets.load(mymodel.GetModelName(), Model.class);
        }
    }

    //-------------------------------------------------------------------------
    public void Load()
    {
        for (int i = 0; i < mMyModels.size; ++i)
            mMyModels.get(i).Load(mInstances, mModels, mEnvironment);
    }

    //-------------------------------------------------------------------------
    public int LoadingFinished()
    {
        if (mLoadingFinished)
            return 100;

        if (!mLoadingAssetsFinished)
        {
            // assets count for the first half of the progress
            mLoadingAssetsFinished = mGame.mGlobalAssets.update();
            // getProgress runs from 0 to 1, so a progress of 0.6 reports 30.
            return (int)(mGame.mGlobalAssets.getProgress()*50.0f);
        }
        else if (!mInstanceLoadStarted)
        {
            // Load runs exactly once, on the first poll after the assets are done; that poll
            // reports 50.
            mInstanceLoadStarted = true;
            Load();
        }
        else
        {
            // initialised models count for the second half
            int loadingCount = mMyModels.size;
            int count = GetInitFinishedCount();
            mLoadingFinished = loadingCount == count;

            // The countdown is reset to its start once loading completes, so any change to it
            // during loading is discarded.
            if (mLoadingFinished)
                mProperties.mCountdown = mProperties.mCountdownStart;

            int halfProgress = 50;
            // Example: 4 models with 3 finished gives 3*50/4+50 = 37+50 = 87, using integer
            // division.
            return count*halfProgress / loadingCount +halfProgress;
        }
        return 50;
    }

    //-------------------------------------------------------------------------
    public int GetInitFinishedCount()
    {
        int count = 0;
        for (int i = 0; i < mMyModels.size; ++i)
            if (mMyModels.get(i).mLoadingFinished) ++count;
        return count;
    }

    //-------------------------------------------------------------------------
    public void Free()
    {
        for (int i = 0; i < mMyModels.size; ++i)
            mMyModels.get(i).Free();

        mEnvironment.clear();
    }

    //-------------------------------------------------------------------------
    public static MyModelAlignment[] GenerateModelAlignments(
                                            Vector3[] positions,
                                            Vector3[] rotations,
                                            boolean[] positionEnabled,
                                            boolean shuffle,
                                            boolean skipFirst)
    {
        // Two passes: the first counts enabled slots to size the array, the second copies position
        // and rotation pairs in order. positions and rotations must be at least as long as
        // positionEnabled.
        int positionCount = 0;
        for (int i = 0; i < positionEnabled.length; ++i)
            if (positionEnabled[i])
                ++positionCount;
        MyModelAlignment[] alignments = new MyModelAlignment[positionCount];

        int index = 0;
        for (int i = 0; i < positionEnabled.length; ++i)
            if (positionEnabled[i])
                alignments[index++] = new MyModelAlignment(positions[i], rotations[i]);

        Vector3 pos,rot;
        // With skipFirst the first alignment stays in place and only entries from index 1 are
        // swapped, so shuffling needs at least three entries; without it, two are enough.
        if (shuffle && alignments.length > (skipFirst ? 2 : 1))
        {
            Random rand = new Random();
            for (int i = (skipFirst ? 1 : 0); i < alignments.length; ++i)
            {
                int p1 = i;
                // Example with skipFirst and 5 entries: nextInt(4)+1 yields 1 to 4, so index 0 is
                // never picked as a swap partner.
                int p2 = rand.nextInt(alignments.length -(skipFirst ? 1 : 0))
                                            +(skipFirst ? 1 : 0);

                pos = alignments[p2].mPosition;
                rot = alignments[p2].mRotation;
                // Swaps the pairs at p1 and p2 through a temporary alignment built from p1's
                // values; when p1 equals p2 the entry ends up as it was.
                MyModelAlignment tempCoords = new MyModelAlignment(alignments[p1].mPosition,
                                                                   alignments[p1].mRotation);
                alignments[p1].Set(pos, rot);
                alignments[p2].Set(tempCoords);
            }
        }

        return alignments;
    }
}
