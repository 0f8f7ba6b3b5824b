/*
 * Picks one of two exclusive paths from the reaction feature flag: the reaction path ignores like
 * and name, while only a like, never an unlike, is tracked in analytics.
 */
package app.filedetails

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

// Sends a reaction when reactions are enabled, otherwise likes or unlikes the file
internal suspend fun FileDetailsViewModel.share(parentId : String?,itemId : String , target : String, name : String, like : Boolean){
    // Returning here keeps likes untouched whenever reactions are on.
    if(featureManager.isReactionsEnabled()){
        socialReactionsRepository.react(parentId,itemId, TargetTypeEnum.FILE,target)
        return
    }

    if(like){
        mixpanelManager.trackLike(
            target,
            TargetTypeEnum.FILE.value,
            itemId
        )
        likesRepository.like(TargetTypeEnum.FILE,target,name)
    }else{
        likesRepository.unlike(TargetTypeEnum.FILE,target,name)
    }
}
