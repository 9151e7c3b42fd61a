// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener (not served here):
// told when a Task of the sign-in stand-in has completed.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
