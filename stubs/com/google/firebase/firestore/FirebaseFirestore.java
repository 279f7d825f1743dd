// Stand-in for Firebase Firestore's entry class (Firestore is not served): the files built so far only hold one.
package com.google.firebase.firestore;

public class FirebaseFirestore {
}
