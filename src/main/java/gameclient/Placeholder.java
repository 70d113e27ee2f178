package gameclient;

class Placeholder {
}
