// Stand-in for update_app (com.vector.update_app): a small working replacement written for this project;
// receives the exception when the update answer cannot be handled.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
