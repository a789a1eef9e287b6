/*
 * Turns an incoming Surface into a SurfaceNode bound to the sink and returns it as an immediate
 * future. The sink is closed first, then the node is built from the provider's size, the rotation
 * and two transform matrices. A future derived from a step function that holds the node gets a
 * CleanupTask for the sink as a listener, run on the direct executor.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.lang.invoke.VarHandle;

public final class SurfaceFutureFunction implements Function {
   public SurfaceProvider source;
   public SurfaceSink sink;
   public short rotationDegrees;
   public Transform sensorTransform;
   public Transform userTransform;

   @Override
   public final ListenableFuture apply(Object input) {
      SurfaceProvider surfaceEdge = this.source;
      SurfaceSink surfaceRequest = this.sink;
      short rotation = this.rotationDegrees;
      Transform sensorTransform = this.sensorTransform;
      Transform userTransform = this.userTransform;
      Surface surface = (Surface) input;
      // The getClass calls throw NullPointerException early for a null provider or a null surface.
      surfaceEdge.getClass();
      surface.getClass();

      try {
         surfaceRequest.close();
      } catch (ProcessingException exc) {
         // A ProcessingException from close is returned wrapped in an ErrorResult instead of being
         // thrown, and no node is created.
         return new ErrorResult(exc, (byte) 1);
      }

      Size size = surfaceEdge.config.size;
      SurfaceNode node = new SurfaceNode();
      node.lock = new Object();
      float[] sensorMatrix = node.sensorMatrix = new float[16];
      float[] userMatrix = node.userMatrix = new float[16];
      float[] sensorResult = new float[16];
      float[] userResult = new float[16];
      node.mirrorX = false;
      node.mirrorY = false;
      node.surface = surface;
      node.rotation = rotation;
      node.size = size;
      SurfaceNode.applyTransform(sensorMatrix, sensorResult, sensorTransform);
      SurfaceNode.applyTransform(userMatrix, userResult, userTransform);
      StepFunction dep1Step = new StepFunction((byte) 2);
      dep1Step.node = node;
      // Store-store fences order these field writes before the objects are published, so other
      // threads do not see partly set fields.
      VarHandle.storeStoreFence();
      Deferred closeFuture = AlignmentFactory.create(dep1Step);
      VarHandle.storeStoreFence();
      CleanupTask dep2Step = new CleanupTask((byte) 1);
      dep2Step.job = surfaceRequest;
      VarHandle.storeStoreFence();
      closeFuture.listeners.addListener(dep2Step, DirectExecutor.instance());
      // A sink can be linked to only one node; a second call with a node already pending fails
      // this check.
      DimensionUtil.checkArgument("Consumer can only be linked once.", surfaceRequest.pending == null);
      surfaceRequest.pending = node;
      return PaddingModifier.immediate(node);
   }
}
