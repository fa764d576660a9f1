package com.calrilin.network;

/*
   Status of a resource that is provided to the UI.
    */
public interface Status {

    /**
     * Plain int codes; Resource.status always holds one of these.
     */
    int SUCCESS = 0;
    int FAILED = 1;
    int PASSWORD_ERROR = 2;

    int SERVER_ERROR = 3;
    int NO_INTERNET = 4;
    int INVALID_EMAIL = 5;

    int LOADING =6;
}
