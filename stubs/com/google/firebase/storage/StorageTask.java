// Stand-in: Firebase Storage's own task type, whose continuations TaskCompleteListener's other kinds
// run (the storage library hands them a task of this type). The stand-in storage completes its calls
// with plain tasks, so nothing creates one.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public abstract class StorageTask extends Task {
}
