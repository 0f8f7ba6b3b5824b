/*
 * Builds a lookup from ChannelType ordinal to switch case number: SINGLE gives 1, GROUP gives 2,
 * and any other constant gives 0.
 */
package app.channel.ui;

import app.content.SyncingState;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;

public abstract class ChannelTypeSwitchMap {
   public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$ChannelType;

   static {
      int[] map = new int[ChannelType.values().length];
      // Each store is guarded by NoSuchFieldError, so a constant missing from the ChannelType
      // loaded at run time leaves its slot at 0 and class initialization still succeeds.
      try {
         map[ChannelType.SINGLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ChannelType.GROUP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$quaranix$messenger$android$io$persistence$data$ChannelType = map;
      int[] stateMap = new int[SyncingState.values().length];
      try {
         stateMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         SyncingState state = SyncingState.SENDING;
         stateMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         SyncingState state = SyncingState.SENDING;
         stateMap[2] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
