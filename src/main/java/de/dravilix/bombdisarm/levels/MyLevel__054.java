/*
 * Builds level 54 in its constructor the same way as the other levels: it sets the level
 * properties, copies the large nuclear explosive's layout tables into the level's fields, and then
 * passes each model to AddModel. The models are the room, the explosive body, two vertical cables,
 * one horizontal cable, a connector, three addons and five disarmable modules. The addons and the
 * modules are placed in call order from the arrays that GenerateModelAlignments returns.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__054 extends MyLevel
{
	public MyLevel__054(final BombDisarm game)
	{
		// Must run first; mGame and mProperties are read afterwards but are not assigned here.
		super(game);
		
		//////////////////////////////////////////////////////////
		// level properties
		
		this.SetMistrails(2);
		this.SetCountdown(6, 0);
		// The number matches the class name, 54.
		this.SetNumber(54);
		
		//////////////////////////////////////////////////////////
		// explosive model locations and properties
		
		this.mModuleLocations 		= MyModelExplosiveNuclearLarge.mModuleLocations;
		this.mModuleRotations	 	= MyModelExplosiveNuclearLarge.mModuleRotations;
		// The cable arrays are indexed below, so these assignments must stay ahead of the cable
		// models; only the references are copied, so the arrays are shared with the explosive
		// class.
		this.mCablesVertical 		= MyModelExplosiveNuclearLarge.mCablesVertical;
		this.mCablesHorizontal 		= MyModelExplosiveNuclearLarge.mCablesHorizontal;
		this.mAddonLocations 		= MyModelExplosiveNuclearLarge.mAddonLocations;
		this.mAddonRotations 		= MyModelExplosiveNuclearLarge.mAddonRotations;
		this.mCameraLocationNormal 	= MyModelExplosiveNuclearLarge.mCameraLocationNormal;
		this.mCameraLocationZoom 	= MyModelExplosiveNuclearLarge.mCameraLocationZoom;
		
		//////////////////////////////////////////////////////////
		// explosive item
		
		// room
		AddModel(new MyModelRoom(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		
		// background
		AddModel(new MyModelExplosiveNuclearLarge(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		
		//////////////////////////////////////////////////////////
		// cables vertical
		
		AddModel(new MyModelCablesVertical(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
		// The second vertical cable is given 180 on the y component of its rotation, and the first
		// is given zero.
		AddModel(new MyModelCablesVertical(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
		
		//////////////////////////////////////////////////////////
		// cables horizontal

		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
		
		//////////////////////////////////////////////////////////
		// cables connectors
		
		AddModel(new MyModelCablesNuclearUp (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		
		//////////////////////////////////////////////////////////
		// addons
		
		{
			// Six addon flags, all true, are passed, and the last argument is false as in level
			// 52; three addons are placed from the result.
			MyModelAlignment[] alignment = GenerateModelAlignments
		    (
				this.mAddonLocations, 
				this.mAddonRotations, 
				new boolean[] { true, true, true, true, true, true }, 
				true, 
				false
		    );
			// i indexes the returned alignments in call order.
			int i = 0;
			// The arguments are read left to right, so the Bat gets alignment[0] for both position
			// and rotation, the Knob gets alignment[1] and the Lcd gets alignment[2].
			AddModel(new MyModelAddonBat(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelAddonKnob(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelAddonLcd(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
		}
		
		//////////////////////////////////////////////////////////
		// disarmables
		{
			// Eight flags are passed, with true at positions 0, 1, 2, 5 and 7, and the first
			// boolean argument is false where level 52 passes true. Five modules are placed below,
			// so the returned array must hold at least five entries.
			MyModelAlignment[] alignment = GenerateModelAlignments
			(
				this.mModuleLocations, 
				this.mModuleRotations, 
				new boolean[] { true, true, true, false, false, true, false, true }, 
				false, 
				true
			);
			// Restarts at 0, because this is a different array from the addon alignments.
			int i = 0;
			AddModel(new MyModelTimer (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelEnigma (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelHal (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelMorse (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			// A second Morse module takes the last of the five calls, and i ends at 5.
			AddModel(new MyModelMorse (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
		}
	}
}
