/*
 * Converts a resource of type Z into one of type R.
 */
package app.transcode;

import j3.PreviewStopTask;

import l3.ActionHost;

public interface ResourceTranscoder<Z, R> {
    ActionHost<R> transcode(ActionHost<Z> resource, PreviewStopTask options);
}
