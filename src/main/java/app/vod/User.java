package app.vod;

// The "User" object nested in a UserSession reply (Gson-mapped); none of its members is read.
public class User {
}
