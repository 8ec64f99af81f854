#!/usr/bin/env python3
"""Stand-in for the app's own servers, which sit on placeholder hosts and can't be had here.

One HTTP server on 127.0.0.1 answers, in the JSON shapes the app's models read:
- the translator proxy (TranslateNetworkConfig / GoogleCloudNetworkConfig, path /api/proxy/translator/):
  online-languages and translate hand on to Debian's apertium; speech-recognize starts an operation that
  hands the uploaded 16 kHz WAV to Debian's pocketsphinx (en-us), and check-status-recognize reports it;
  synthesize speaks with Debian's espeak-ng and returns the MP3 (Debian's ffmpeg) as base64;
- the chat backend (ChatBotService): a plain stand-in whose answer is computed from the last user message
  of the conversation it receives;
- the billing validation (BillingNetworkService verify-receipt): it always answers that the purchase is
  not valid.
Errors come in the {"error": {"code", "message", "errors": [...]}} shape of core/network/translator/ApiError.

Start: python3 stubs/backend/server.py PORT   (PORT 0 takes a free one). Once it listens it prints one
line, "http://127.0.0.1:PORT", the value for the app's setting -Dtranslatorai.backend.
"""
import base64
import datetime
import glob
import json
import os
import struct
import subprocess
import sys
import tempfile
import threading
import uuid
import wave
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PROXY = "/api/proxy/translator/"
CHAT = "/api/translator-android/chatbot/question"
BILLING = "/api/subscriptions/android/translator-ai/verify-receipt"

# Apertium names its languages by ISO 639-3 code, the app by ISO 639-1 (as Google does).
ISO_639_1 = {
    "afr": "af", "arg": "an", "ast": "ast", "bel": "be", "bre": "br", "cat": "ca", "cym": "cy", "dan": "da",
    "deu": "de", "eng": "en", "epo": "eo", "eus": "eu", "fra": "fr", "glg": "gl", "isl": "is", "ita": "it",
    "kaz": "kk", "nld": "nl", "nno": "nn", "nob": "nb", "oci": "oc", "por": "pt", "ron": "ro", "rus": "ru",
    "spa": "es", "swe": "sv", "tat": "tt", "ukr": "uk",
}

# Recognition operations by name: started by speech-recognize, read by check-status-recognize.
operations = {}
operations_lock = threading.Lock()


class ApiError(Exception):
    """An error reply: HTTP status and message, sent in the ApiError shape."""

    def __init__(self, code, message, reason="invalid"):
        super().__init__(message)
        self.code, self.message, self.reason = code, message, reason


def now():
    return datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%fZ")


def apertium_pairs():
    """(source, target) in the app's codes -> apertium mode, for each pair installed."""
    pairs = {}
    for path in glob.glob("/usr/share/apertium/modes/*.mode"):
        mode = os.path.basename(path)[:-len(".mode")]
        codes = mode.split("-")
        # Variants such as spa-eng_US and extra steps such as eng-spa-tagger are not pairs of their own.
        if len(codes) != 2 or "_" in mode:
            continue
        source, target = (ISO_639_1.get(code, code) for code in codes)
        pairs[(source, target)] = mode
    return pairs


def online_languages(_body):
    codes = sorted({code for pair in apertium_pairs() for code in pair})
    return {"data": {"languages": [{"language": code} for code in codes]}}


def translate(body):
    source, target = body.get("source", ""), body.get("target", "")
    texts = body.get("q") or []
    if source == target:
        return {"data": {"translations": [{"translatedText": text} for text in texts]}}
    mode = apertium_pairs().get((source, target))
    if mode is None:
        raise ApiError(400, f"This server cannot translate from '{source}' to '{target}'.")
    form = "html" if body.get("format") == "html" else "txt"
    translations = []
    for text in texts:
        run = subprocess.run(["apertium", "-u", "-f", form, mode], input=text.encode(), capture_output=True)
        if run.returncode != 0:
            raise ApiError(500, "apertium failed: " + run.stderr.decode(errors="replace").strip(), "backendError")
        translations.append({"translatedText": run.stdout.decode().strip()})
    return {"data": {"translations": translations}}


def multipart_fields(content_type, body):
    """Field name -> bytes of a multipart/form-data body."""
    message = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
    if not message.is_multipart():
        raise ApiError(400, "Expected a multipart/form-data body.")
    return {part.get_param("name", header="content-disposition"): part.get_payload(decode=True)
            for part in message.iter_parts()}


def recognize(name, path, duration):
    """Runs pocketsphinx on the WAV at path and stores the operation's outcome under name."""
    run = subprocess.run(["pocketsphinx_continuous", "-infile", path, "-logfn", os.devnull],
                         capture_output=True)
    os.remove(path)
    lines = [line.strip() for line in run.stdout.decode(errors="replace").splitlines() if line.strip()]
    results = [{
        "alternatives": [{"transcript": line, "words": []}],
        "channelTag": 1,
        "resultEndTime": f"{duration:.3f}s",
        "languageCode": "en-us",
    } for line in lines]
    with operations_lock:
        operation = operations[name]
        operation["lastUpdateTime"] = now()
        operation["done"] = True
        if run.returncode == 0:
            operation["results"] = results
        else:
            operation["error"] = "pocketsphinx failed: " + run.stderr.decode(errors="replace").strip()[-500:]


def speech_recognize(fields):
    language = (fields.get("languageCode") or b"en-US").decode()
    if not language.lower().startswith("en"):
        raise ApiError(400, f"This server recognizes English (en-US) only, not '{language}'.")
    audio = fields.get("file")
    if not audio:
        raise ApiError(400, "The 'file' part with the audio is missing.")
    handle, path = tempfile.mkstemp(suffix=".wav")
    with os.fdopen(handle, "wb") as out:
        out.write(audio)
    try:
        with wave.open(path) as wav:
            shape = (wav.getframerate(), wav.getnchannels(), wav.getsampwidth())
            duration = wav.getnframes() / wav.getframerate()
    except (wave.Error, EOFError):
        shape = None
    if shape != (16000, 1, 2):
        os.remove(path)
        raise ApiError(400, "The audio must be a 16 kHz mono 16-bit PCM WAV file.")
    name = str(uuid.uuid4().int)[:19]
    with operations_lock:
        operations[name] = {"startTime": now(), "lastUpdateTime": now(), "done": False}
    threading.Thread(target=recognize, args=(name, path, duration), daemon=True).start()
    return {
        "name": name,
        "totalBilledTime": f"{max(1, round(duration))}s",
        "speechAdaptationInfo": {"adaptationTimeout": False},
        "requestId": name,
    }


def check_status_recognize(body):
    name = body.get("operation_name")
    with operations_lock:
        operation = dict(operations.get(name) or {})
    if not operation:
        raise ApiError(404, f"No recognition operation named '{name}'.", "notFound")
    if operation.get("error"):
        raise ApiError(500, operation["error"], "backendError")
    reply = {
        "name": name,
        "metadata": {
            "progressPercent": 100 if operation["done"] else 0,
            "startTime": operation["startTime"],
            "lastUpdateTime": operation["lastUpdateTime"],
        },
        "done": operation["done"],
    }
    if operation["done"]:
        reply["response"] = {"results": operation["results"]}
    return reply


def synthesize(body):
    text = (body.get("input") or {}).get("text") or ""
    language = (body.get("voice") or {}).get("languageCode") or "en-US"
    rate = (body.get("audioConfig") or {}).get("speakingRate") or 1
    # espeak-ng knows a voice by the full tag (en-us) or, failing that, by its language (es for es-ES).
    for voice in dict.fromkeys([language.lower(), language.split("-")[0].lower()]):
        speech = subprocess.run(["espeak-ng", "-v", voice, "-s", str(round(175 * rate)), "--stdout", text],
                                capture_output=True)
        if speech.returncode == 0:
            break
    else:
        raise ApiError(400, f"This server has no voice for '{language}'.")
    mp3 = subprocess.run(["ffmpeg", "-loglevel", "error", "-f", "wav", "-i", "pipe:0", "-f", "mp3", "pipe:1"],
                         input=speech.stdout, capture_output=True)
    if mp3.returncode != 0:
        raise ApiError(500, "ffmpeg failed: " + mp3.stderr.decode(errors="replace").strip(), "backendError")
    return {"audioContent": base64.b64encode(mp3.stdout).decode()}


def png_size(data_uri):
    """(width, height) of a PNG data URI, or None when it holds no PNG."""
    try:
        data = base64.b64decode(data_uri.split(",", 1)[-1])
    except ValueError:
        return None
    if data[:8] != b"\x89PNG\r\n\x1a\n" or data[12:16] != b"IHDR":
        return None
    return struct.unpack(">II", data[16:24])


def chat_question(body):
    """Answers the last user message: what it asks, how long it is, and whether an image came with it."""
    messages = body.get("messages") or []
    questions = [message for message in messages if message.get("role") == "user"]
    if not questions:
        raise ApiError(400, "The conversation has no user message.")
    question = questions[-1]
    text = (question.get("content") or "").strip()
    image = question.get("image")
    if image:
        size = png_size(image)
        picture = f"A {size[0]}x{size[1]} picture came with it." if size else "An image came with it."
    else:
        picture = "No image came with it."
    answer = (f'Your question {len(questions)} of this conversation was: "{text}" '
              f"({len(text.split())} words). {picture}")
    return {"data": {"choices": [{"message": {"role": "assistant", "content": answer}}]}}


def verify_receipt(_body):
    raise ApiError(400, "The purchase token is not valid.", "purchaseTokenNotValid")


ROUTES = {
    ("GET", PROXY + "online-languages"): online_languages,
    ("POST", PROXY + "translate"): translate,
    ("POST", PROXY + "speech-recognize"): speech_recognize,
    ("POST", PROXY + "check-status-recognize"): check_status_recognize,
    ("POST", PROXY + "synthesize"): synthesize,
    ("POST", CHAT): chat_question,
    ("POST", BILLING): verify_receipt,
}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def answer(self, method):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        route = ROUTES.get((method, self.path.split("?")[0]))
        try:
            if route is None:
                raise ApiError(404, f"No {method} {self.path} here.", "notFound")
            content_type = self.headers.get("Content-Type") or ""
            if content_type.startswith("multipart/"):
                request = multipart_fields(content_type, body)
            else:
                request = json.loads(body or b"{}")
            self.send_json(200, route(request))
        except ApiError as error:
            self.send_json(error.code, {"error": {
                "code": error.code,
                "message": error.message,
                "errors": [{"message": error.message, "domain": "global", "reason": error.reason}],
            }})
        except json.JSONDecodeError as error:
            self.send_json(400, {"error": {"code": 400, "message": f"The body is not JSON: {error}"}})

    def send_json(self, status, reply):
        data = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    print(f"http://127.0.0.1:{server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
